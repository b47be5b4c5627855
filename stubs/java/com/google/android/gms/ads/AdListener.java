// Stand-in for the AdMob SDK's AdListener: the callbacks of a banner or an interstitial.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
