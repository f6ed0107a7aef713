// Stand-in for Google Play services' GoogleApiAvailability: Play services always count as available here.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** A plain empty dialog; never needed while the check above always succeeds. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new Dialog(activity);
    }
}
