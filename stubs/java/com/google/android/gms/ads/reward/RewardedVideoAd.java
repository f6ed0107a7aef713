// Stand-in for Google Mobile Ads' RewardedVideoAd: loadAd always succeeds (onRewardedVideoAdLoaded posted on
// the main thread); show() of a loaded ad plays it through at once: opened, started, completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless an ad is loaded; the whole sequence goes to the listener set when show() is called. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedVideoAdListener current = listener;
        if (current == null) {
            return;
        }
        current.onRewardedVideoAdOpened();
        current.onRewardedVideoStarted();
        current.onRewardedVideoCompleted();
        current.onRewarded(new RewardItem());
        current.onRewardedVideoAdClosed();
    }

    /** Drops any loaded ad and the listener. */
    public void destroy(Context context) {
        loaded = false;
        listener = null;
    }
}
