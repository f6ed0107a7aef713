// Stand-in for Crashlytics (Fabric crash reporting kit): no reports are sent; keys set for a crash report
// are written to the log instead.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public Crashlytics() {
    }

    public static void setLong(String key, long value) {
        Log.i("Crashlytics", key + " = " + value);
    }
}
