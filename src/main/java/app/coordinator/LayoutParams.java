/*
 * Carries per-child layout settings for a CoordinatorLayout: gravity, anchor, keyline, inset edges
 * and an attached Behavior, plus per-pass flags and offsets. Inflating from XML reads seven
 * styleable attributes and resolves the behavior class name. It then creates the behavior by
 * reflection through a per-thread constructor cache and tells it that it was attached. setBehavior
 * swaps behaviors later, detaching the old one before attaching the new. The copy constructors
 * copy only what the superclass holds, so every field declared here starts at its default.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.Styleables;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** Provides detailed behavioral metadata for
 * {@link androidx.coordinatorlayout.widget.CoordinatorLayout} child views.
 */
public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Receives onAttachedToLayoutParams when it comes from XML or setBehavior; null means the
     * child has no behavior.
     */
    public Behavior behavior;

    /**
     * True once a behavior was given in XML or through setBehavior, even when that leaves behavior
     * null, as an empty XML name does.
     */
    public boolean behaviorSet = false;

    public int gravity = Gravity.NO_GRAVITY;
    public int anchorGravity = Gravity.NO_GRAVITY;
    /**
     * -1 means no keyline, and XML leaves it at -1 when the attribute is absent.
     */
    public int keyline = -1;
    public int anchorId = View.NO_ID;
    public int insetEdge = Gravity.NO_GRAVITY;
    public int dodgeInsetEdges = Gravity.NO_GRAVITY;

    public View anchorView;
    public View dodgeView;

    public boolean didBlockInteraction;
    public boolean didAcceptNestedScroll;
    public boolean didChangeAfterNestedScroll;

    public int offsetX;
    public int offsetY;

    /**
     * Allocated once per instance and final, so it can serve as reusable scratch space.
     */
    public final Rect tmpRect = new Rect();

    public LayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 6 below are read as gravity, anchor id, anchor gravity, behavior, dodge
        // edges, inset edge and keyline, so they must match the order of this styleable array.
        final TypedArray a =
                context.obtainStyledAttributes(attrs, Styleables.COORDINATOR_LAYOUT_LAYOUT);
        this.gravity = a.getInteger(0, Gravity.NO_GRAVITY);
        anchorId = a.getResourceId(1, View.NO_ID);
        this.anchorGravity = a.getInteger(2, Gravity.NO_GRAVITY);
        this.keyline = a.getInteger(6, -1);
        insetEdge = a.getInt(5, 0);
        dodgeInsetEdges = a.getInt(4, 0);
        behaviorSet = a.hasValue(3);
        if (behaviorSet) {
            String name = a.getString(3);
            Behavior parsedBehavior;
            if (TextUtils.isEmpty(name)) {
                parsedBehavior = null;
            } else {
                // For example ".MyBehavior" in package com.example resolves to
                // com.example.MyBehavior, while a name with a dot elsewhere is used as given.
                if (name.startsWith(".")) {
                    // A leading dot means the class is relative to the app package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // A bare class name is looked up in the widget package
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread and keyed by the resolved name, so each
                    // thread looks up a class by reflection once; the map is created on first use.
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // Passing false defers the class's static initialization until
                        // newInstance. The class needs a public constructor matching
                        // CONSTRUCTOR_PARAMS, which is called below with (context, attrs).
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    parsedBehavior = (Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // A failed lookup, access or construction, or a class that is not a Behavior,
                    // ends up as this unchecked exception carrying the resolved name.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
            behavior = parsedBehavior;
        }
        a.recycle();

        if (behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public LayoutParams(LayoutParams p) {
        super(p);
    }
    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }
    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * Type 0 reports didBlockInteraction and type 1 reports didAcceptNestedScroll; any other value
     * returns false.
     */
    public final boolean didBlock(int type) {
        switch (type) {
            case 0:
                return didBlockInteraction;
            case 1:
                return didAcceptNestedScroll;
            default:
                break;
        }
        return false;
    }

    public final void setBehavior(Behavior behavior) {
        // Passing the current behavior again does nothing, so it is not detached and re-attached.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                // First detach any old behavior
                this.behavior.onDetachedFromLayoutParams();
            }

            // Set the new behavior but mark that it is now overridden
            this.behavior = behavior;
            // Set even when behavior is null, so a cleared behavior still counts as explicitly
            // chosen.
            behaviorSet = true;

            if (behavior != null) {
                // Let the new behavior attach to us
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
