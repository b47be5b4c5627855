/*
 * Drives MainActivity. The arrows move the header and body through SkinImages without wrapping,
 * and Create passes the chosen indices and name to ShareActivity or shows a toast when the name is
 * empty. An interstitial config shows the ad before the share screen, and a failing banner
 * provider gives way to the next one. Configs are put in preferences before launch.
 */
package com.velvavo.skins.royale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvavo.skins.royale.util.PreferencesHelper;
import com.velvavo.skins.royale.util.SkinImages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * The idle after setup runs callbacks that the ad stubs post, such as an interstitial's load
     * result.
     */
    private MainActivity start(String config) {
        if (config != null) {
            PreferencesHelper.saveString(app, "PREFERENCES", config);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the resource that created the ImageView's drawable, so the result compares directly
     * with SkinImages entries.
     */
    private static int shown(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(MainActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private static void create(MainActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        activity.findViewById(R.id.btnCreate).performClick();
    }

    private static Intent next(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void arrowsStepThroughThePicturesAndStopAtBothEnds() {
        MainActivity activity = start(null);
        int last = SkinImages.headers.length - 1;
        // One left click at index 0 on each row checks the lower stop; last + 1 right clicks, one
        // more than needed, check that the header stops at the end.
        click(activity, R.id.bLeftHeader, 1);
        click(activity, R.id.bLeftBody, 1);
        click(activity, R.id.bRightHeader, last + 1);
        assertEquals(SkinImages.headers[last], shown(activity, R.id.ivHeader));
        assertEquals(SkinImages.bodies[0], shown(activity, R.id.ivBody));
        // Starting from body index 0, bodies.length clicks overshoot the end by one; last left
        // clicks bring the header back to 0.
        click(activity, R.id.bRightBody, SkinImages.bodies.length);
        click(activity, R.id.bLeftHeader, last);
        assertEquals(SkinImages.headers[0], shown(activity, R.id.ivHeader));
        assertEquals(SkinImages.bodies[SkinImages.bodies.length - 1], shown(activity, R.id.ivBody));

        create(activity, "Steve");
        Intent share = next(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(0, share.getIntExtra("head", -1));
        assertEquals(SkinImages.bodies.length - 1, share.getIntExtra("body", -1));
        assertEquals("Steve", share.getStringExtra("name"));
    }

    @Test
    public void createWithoutANameOnlyToasts() {
        MainActivity activity = start(null);
        create(activity, "");
        assertNull(next(activity));
        assertEquals(app.getString(R.string.no_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createWithAdsOnShowsTheInterstitialFirstAndOpensTheShareScreenAgainOnceItWasShown() {
        // The id am1 lets the AdMob stub fill, so Create shows the ad and starts nothing until the
        // ad's posted close runs.
        MainActivity activity = start("{activeAds:true, interstitials:'admob', intersId:'am1'}");
        create(activity, "Alex");
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(ShareActivity.class.getName(), next(activity).getComponent().getClassName());
        // After the ad was shown, the AdMob stub reports not loaded, and Create must still reach
        // the share screen.
        create(activity, "Alex");
        assertEquals(ShareActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void aFailedBannerMakesWayForTheNextProvider() {
        // bannersId gives admob an empty id, which the AdMob banner stub fails, so a Facebook view
        // for fb1 must follow as the second child.
        MainActivity activity = start("{activeAds:true, banners:'admob,facebook', bannersId:',fb1'}");
        RelativeLayout ads = activity.findViewById(R.id.relativeLayoutAd);
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(1) instanceof com.facebook.ads.AdView);
    }
}
