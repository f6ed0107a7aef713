// Stand-in for Firebase's FirebaseApp: initialising needs no configuration and always gives the one app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
