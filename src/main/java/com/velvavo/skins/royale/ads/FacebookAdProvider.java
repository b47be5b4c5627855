/*
 * Adapts the Facebook Audience Network SDK to AdProvider. createBanner starts loading a banner of
 * the SDK's 50-height size at once and reports only its errors. loadInterstitial requests an
 * interstitial and passes its dismiss, error and load events to the shared listener. show displays
 * the interstitial, or reports a close when it is not ready.
 */
package com.velvavo.skins.royale.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdProvider extends AdProvider {

    private InterstitialAd interstitial;

    @Override
    public View createBanner(Activity context, String id) {

        AdView banner = new AdView(context, id, AdSize.BANNER_HEIGHT_50);

        // Loading starts before the listener is attached; load, click and impression events are
        // ignored.
        banner.loadAd();

        banner.setAdListener(new AdListener(){

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onBannerFailed();
            }
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });

        return banner;
    }

    @Override
    public void loadInterstitial(Activity context, String id) {

        AdSettings.addTestDevice("");
        AdSettings.addTestDevice("");

        // Replaces any earlier interstitial, so show uses the most recent request.
        this.interstitial = new InterstitialAd(context, id);
        this.interstitial.loadAd();
        interstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onInterstitialClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Exceptions thrown while notifying, including one from an unset listener, are
                // printed rather than passed back into the SDK's callback; the other callbacks
                // have no such guard.
                try{
                    listener.onInterstitialFailed();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onAdLoaded(Ad ad) {
                listener.onInterstitialLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    public void show() {

        // Not loaded and never requested both end in onInterstitialClosed, giving callers one path
        // to continue on.
        if(interstitial != null && interstitial.isAdLoaded()){

            interstitial.show();
        } else {
            listener.onInterstitialClosed();
        }
    }

}
