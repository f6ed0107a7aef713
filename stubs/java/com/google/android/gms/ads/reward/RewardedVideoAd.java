// Stand-in for Google Mobile Ads' RewardedVideoAd: loadAd answers on the main thread after a moment, loaded if the
// device still has a network then, else failed with a network error; show() of a loaded ad plays it through at once:
// opened, started, completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static final long LOAD_TIME_MS = 100;

    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            boolean online = network != null && network.isConnected();
            loaded = online;
            if (listener != null && online) {
                listener.onRewardedVideoAdLoaded();
            } else if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        }, LOAD_TIME_MS);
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
