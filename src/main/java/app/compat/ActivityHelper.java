package app.compat;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {
    public static void noOp() {
        // do nothing
    }

    /**
     * Needs API 27, where Activity.setShowWhenLocked was added.
     */
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /**
     * Classes load from dexPath before asking the parent, so its copies override the parent's.
     * Needs API 27.
     */
    public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
