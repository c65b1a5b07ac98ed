package com.drabetor.simpledrumsdeluxe.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchRunnable;

/**
 * Launcher screen: after a short delay DispatchRunnable 26 opens the home screen.
 */
public class SplashActivity extends Activity {
    public static int defaultState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted with a 1000 ms delay on the main looper, so the home screen opens one second
        // after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 26), 1000L);
    }
}
