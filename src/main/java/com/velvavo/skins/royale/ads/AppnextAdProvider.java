/*
 * Adapts the Appnext SDK to AdProvider, mapping its banner error and its interstitial error,
 * loaded and closed callbacks onto the shared listener. loadInterstitial initialises the SDK, then
 * creates and requests the interstitial that show later displays. When no loaded ad exists, show
 * reports a close instead, so callers see one completion signal either way.
 */
package com.velvavo.skins.royale.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class AppnextAdProvider extends AdProvider {

    private Interstitial interstitial;

    @Override
    public View createBanner(Activity context, String id) {

        BannerView banner = new BannerView(context);
        banner.setPlacementId(id);
        banner.setBannerSize(BannerSize.BANNER);

        banner.setBannerListener(new BannerListener(){
            @Override
            public void onError(AppnextError error) {
                super.onError(error);
                // Banner errors are the only banner event passed on.
                listener.onBannerFailed();
            }
        });

        return banner;
    }

    @Override
    public void loadInterstitial(Activity context, String id) {

        // Initialises the SDK on every call, before the interstitial object is built.
        Appnext.init(context);

        this.interstitial = new Interstitial(context, id);
        interstitial.loadAd();

        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                listener.onInterstitialFailed();
            }
        });

        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                listener.onInterstitialLoaded();
            }
        });

        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed();
            }
        });
    }

    @Override
    public void show() {
        // A null interstitial means loadInterstitial has not run yet; it is treated like an ad
        // that has not loaded.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.showAd();
        } else {
            listener.onInterstitialClosed();
        }
    }
}
