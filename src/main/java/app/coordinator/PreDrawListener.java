/*
 * Before each draw of the observed view tree, asks the coordinator layout to update its children
 * by calling onChildViewsChanged with 0.
 */
package app.coordinator;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** An {@link ViewTreeObserver.OnPreDrawListener} to update the given {@link CoordinatorLayout}. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final CoordinatorLayout coordinatorLayout;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        coordinatorLayout.onChildViewsChanged(0);
        // Returning true lets the draw go ahead.
        return true;
    }
}
