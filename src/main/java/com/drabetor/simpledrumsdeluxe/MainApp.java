package com.drabetor.simpledrumsdeluxe;

import audio.SoundEffectPlayer;
import base.BaseApplication;

public class MainApp extends BaseApplication {
    static {
        // Loaded in the static initializer so the native methods below resolve before any of them
        // is called.
        System.loadLibrary("native-sd-deluxe-realm");
    }

    public static MainApp instance;
    public SoundEffectPlayer component;

    public static boolean initialized;
    // True keeps the kits, loops and MP3 player gated; only a verified purchase clears it.
    public static boolean ready = true;

    public static native String stringJNI();

    public static native String stringMNI();

    public native String stringBJNI();

    public native String stringUJNI();

    public native String stringVJNI();

    public native String stringZJNI();

    // Joins the parts kept in the native library.
    public final String getKey() {
        // Order matters: the parts are joined as B, V, U, Z, not in declaration order.
        return this.stringBJNI() + this.stringVJNI() + this.stringUJNI() + this.stringZJNI();
    }

    @Override
    public final void onCreate() {
        // Set before super.onCreate so code run from the base class can already reach the
        // instance.
        instance = this;
        super.onCreate();
    }
}
