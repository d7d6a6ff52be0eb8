package com.elroro.dstreet.Appcomponent;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric runs this in place of MyApplication (its Test-prefix rule). On a device the manifest's
 * FirebaseInitProvider initialises Firebase before Application.onCreate; Robolectric creates
 * providers only on first use, so the host's step is done here.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
