// Stand-in for the Alerter library (com.tapadoo.alerter): shows the text as a banner (white text on the
// chosen colour) at the top of the activity's content for about 3 seconds; a new banner replaces the old one on the same activity.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class Alerter {

    private static final long SHOW_MS = 3000;
    private static WeakReference<TextView> currentBanner = new WeakReference<>(null);

    private final Activity activity;
    private CharSequence text;
    private int backgroundColor = Color.DKGRAY;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColor = activity.getColor(colorRes);
        return this;
    }

    /** The stand-in banner has no icon. */
    public Alerter hideIcon() {
        return this;
    }

    public void show() {
        TextView old = currentBanner.get();
        if (old != null && old.getContext() == activity) {
            remove(old);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        TextView banner = new TextView(activity);
        banner.setText(text);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(backgroundColor);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        content.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        currentBanner = new WeakReference<>(banner);
        new Handler(Looper.getMainLooper()).postDelayed(() -> remove(banner), SHOW_MS);
    }

    private static void remove(TextView banner) {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
