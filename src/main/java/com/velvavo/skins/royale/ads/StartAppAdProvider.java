/*
 * Adapts the StartApp SDK to AdProvider. Both createBanner and loadInterstitial initialise the SDK
 * with the given id before use. The interstitial's load result reaches the listener through the
 * listener passed to loadAd. Its close is wired up only when show passes a display listener.
 */
package com.velvavo.skins.royale.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdProvider extends AdProvider {

    private StartAppAd startAppAd;

    @Override
    public View createBanner(Activity context, String id) {

        // The id passed in serves as the SDK initialisation id rather than being set on the
        // banner; the banner reports only failures to receive an ad.
        StartAppSDK.init(context, id, true);

        Banner startAppBanner = new Banner(context);

        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                listener.onBannerFailed();
            }

            @Override
            public void onClick(View view) {
            }

        });

        return startAppBanner;
    }

    @Override
    public void loadInterstitial(Activity context, String id) {

        StartAppSDK.init(context, id, true);

        // Each call creates a new StartAppAd that replaces the previous one.
        startAppAd = new StartAppAd(context);

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onInterstitialLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onInterstitialFailed();
            }
        });
    }

    @Override
    public void show() {

        // Requires loadInterstitial to have run, since startAppAd is read without a null check.
        if (startAppAd.isReady()) {

            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // Only hiding the ad is passed on; display, click and not-displayed events are
                    // ignored.
                    listener.onInterstitialClosed();
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                }
            });
        } else {
            listener.onInterstitialClosed();
        }
    }
}
