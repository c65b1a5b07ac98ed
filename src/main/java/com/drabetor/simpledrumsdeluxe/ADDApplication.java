/*
 * Initializes Realm once per process, before any activity runs.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.Application;

import io.realm.Realm;

public class ADDApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
