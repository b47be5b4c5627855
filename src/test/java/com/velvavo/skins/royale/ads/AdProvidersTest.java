/*
 * Runs each AdProvider against the SDK stubs with an empty and a non-empty id, as an interstitial
 * and as a banner, and records which AdCallback methods it calls. An interstitial is loaded, the
 * looper is idled so the stub's posted result arrives, and then the ad is shown. The expected
 * closed after failed means show must close even when nothing filled.
 */
package com.velvavo.skins.royale.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvavo.skins.royale.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AdProvidersTest extends AppTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Field initialisers run for each test instance, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final AdCallback recorder = new AdCallback() {
        public void onInterstitialLoaded() { calls.add("loaded"); }
        public void onInterstitialFailed() { calls.add("failed"); }
        public void onBannerFailed() { calls.add("bannerFailed"); }
        public void onInterstitialClosed() { calls.add("closed"); }
    };

    /**
     * Returns a copy so a later clear cannot change the result. Only AdMob banners are loaded
     * here; the StartApp banner stub posts its own load when it is built.
     */
    private List<String> run(AdProvider provider, String id, boolean banner) {
        calls.clear();
        provider.listener = recorder;
        if (banner) {
            View view = provider.createBanner(activity, id);
            if (view instanceof AdView) {
                ((AdView) view).loadAd(new AdRequest.Builder().build());
            }
        } else {
            provider.loadInterstitial(activity, id);
            shadowOf(Looper.getMainLooper()).idle();
            provider.show();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(calls);
    }

    @Test
    public void eachProviderReportsFillsFailuresAndClosesAndShowWithoutAFillClosesAtOnce() {
        AdProvider[] providers = {new AdMobAdProvider(), new FacebookAdProvider(), new StartAppAdProvider(), new AppnextAdProvider()};
        List<String> quiet = List.of();
        List<String> bannerFailed = List.of("bannerFailed");
        // The Appnext BannerView stub has no load, so an empty id produces no failure.
        List<?>[] failedBanners = {bannerFailed, bannerFailed, bannerFailed, quiet};
        for (int i = 0; i < providers.length; i++) {
            assertEquals(List.of("failed", "closed"), run(providers[i], "", false));
            assertEquals(List.of("loaded", "closed"), run(providers[i], "id1", false));
            assertEquals(failedBanners[i], run(providers[i], "", true));
            assertEquals(quiet, run(providers[i], "id1", true));
        }
    }
}
