/*
 * Dexter callback for a single permission request. A grant hands ActionRunnable(1) to
 * AsyncTask.execute, which runs it on AsyncTask's default background executor rather than the main
 * thread. A rationale request continues through the token at once, and a denial starts nothing;
 * both branches of each switch do the same thing, so the action value does not change the outcome.
 */
package app.drums.touch;

import android.os.AsyncTask;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import tasks.ActionRunnable;

public final class PlayActivityPermissionListener implements PermissionListener {
    public final int action;

    public PlayActivityPermissionListener(PlayActivity playActivity, int action) {
        this.action = action;
    }

    private final void handleDeniedResponse(PermissionDeniedResponse permissionDeniedResponse) {
    }

    private final void handleDeniedResponseAlt(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        switch (this.action) {
            case 0:
                AsyncTask.execute(new ActionRunnable(1));
                return;
            default:
                AsyncTask.execute(new ActionRunnable(1));
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        switch (this.action) {
            case 0:
                // continuePermissionRequest lets Dexter go on to the system permission dialog
                // without first showing an explanation.
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }
}
