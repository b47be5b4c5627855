/*
 * Launches LoadingActivity against the local config server and checks where it leads. With ads off
 * it stores the fetched config and opens MainActivity, and with no server it still opens
 * MainActivity. A cross-promotion config shows the promoted picture with working download and
 * close buttons, and an interstitial chain holds MainActivity back for at least two seconds.
 */
package com.velvavo.skins.royale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.velvavo.skins.royale.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class LoadingActivityTest extends AppTest {

    /**
     * Pumps the looper in real time until the activity starts another one or ten seconds pass;
     * peeking leaves that intent in place for assertStartsMain.
     */
    private ShadowActivity launch() throws InterruptedException {
        ShadowActivity loading = shadowOf(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        runUntil(() -> loading.peekNextStartedActivity() != null);
        return loading;
    }

    private static void assertStartsMain(ShadowActivity loading) {
        Intent next = loading.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adsOffSavesTheConfigAndOpensMain() throws Exception {
        // The config is sent with unquoted keys and single quotes but checked with double quotes,
        // so it must be saved re-serialised, not as received.
        serveConfig("{activeAds:false, crossPackage:'', interstitials:'admob'}");
        assertStartsMain(launch());
        assertTrue(PreferencesHelper.loadString(app, "PREFERENCES").contains("\"interstitials\":\"admob\""));
    }

    @Test
    public void serverDownOpensMain() throws Exception {
        // No server is started, so the fetch fails and the activity must move on anyway.
        assertStartsMain(launch());
    }

    @Test
    public void crossPromotionShowsDownloadsAndCloses() throws Exception {
        // The picture URL names port 18765, so the picture loads only if R.string.url uses that
        // same port.
        serve(Map.of("/config.json", "{activeAds:false, crossPackage:'com.example.game', crossImage:'http://localhost:18765/cross.png'}".getBytes(),
                "/cross.png", Files.readAllBytes(Paths.get("src/test/resources/cross.png"))));
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        View frameCross = activity.findViewById(R.id.frameCross);
        ImageView image = activity.findViewById(R.id.imgCross);
        runUntil(() -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, frameCross.getVisibility());
        assertNotNull(image.getDrawable());

        activity.findViewById(R.id.downloadButton).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.game", market.getDataString());

        activity.findViewById(R.id.closeCross).performClick();
        assertEquals(View.GONE, frameCross.getVisibility());
        assertStartsMain(shadowOf(activity));
    }

    @Test
    public void interstitialChainShowsTheNextProviderAfterTheDelay() throws Exception {
        // Split on commas, intersId gives admob an empty id, which the AdMob stub fails, and gives
        // facebook fb1, which fills.
        serveConfig("{activeAds:true, crossPackage:'', interstitials:'admob,facebook', intersId:',fb1'}");
        long start = System.currentTimeMillis();
        ShadowActivity loading = launch();
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertStartsMain(loading);
    }
}
