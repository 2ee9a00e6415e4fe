// Stand-in for Google Mobile Ads (see MobileAds).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** Not called here: the stand-in's ads always load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
