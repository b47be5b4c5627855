/*
 * Adapts the Google Mobile Ads SDK to AdProvider: createBanner builds a banner-sized view,
 * loadInterstitial creates and requests a full-screen ad, and show displays it when ready. The SDK
 * events it handles are passed on to the inherited listener. That listener is called without a
 * null check, so it must be set before any event fires.
 */
package com.velvavo.skins.royale.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdProvider extends AdProvider {

    private InterstitialAd interstitial;

    @Override
    public View createBanner(Activity context, String id) {

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(id);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Only load failure is reported; a successful banner load produces no callback.
                listener.onBannerFailed();
            }
        });

        return adView;
    }

    @Override
    public void loadInterstitial(Activity context, String id) {

        // Each call replaces the previous interstitial, so show always refers to the latest
        // request.
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(id);
        AdRequest re = new AdRequest.Builder().build();
        interstitial.loadAd(re);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                listener.onInterstitialFailed();
            }

            @Override
            public void onAdLoaded() {
                listener.onInterstitialLoaded();
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed();
            }
        });
    }

    @Override
    public void show() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // Reporting closed when nothing is ready lets callers continue on the same path as
            // after a dismissed ad.
            listener.onInterstitialClosed();
        }
    }
}
