// Stand-in for Google Mobile Ads' AdListener: ad event callbacks that the app overrides; every one is empty here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }
}
