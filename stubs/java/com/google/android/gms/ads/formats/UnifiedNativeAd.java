// Stand-in for Google Mobile Ads' UnifiedNativeAd: a placeholder native ad with no content.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    /** A placeholder holds nothing to free. */
    public void destroy() {
    }
}
