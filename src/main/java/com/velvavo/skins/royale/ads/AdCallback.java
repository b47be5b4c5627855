/*
 * Events an AdProvider reports as banners and interstitials load, fail or close.
 */
package com.velvavo.skins.royale.ads;

public interface AdCallback {
    void onInterstitialLoaded();

    void onInterstitialFailed();

    void onBannerFailed();

    void onInterstitialClosed();
}
