/*
 * Lets the user pick a header and a body image from SkinImages, enter a name, and open
 * ShareActivity with those choices. The ad config saved as JSON by the loading screen is read back
 * from preferences. When ads are active, two provider chains are started: an interstitial chain
 * (primary fields) and a banner chain (banner fields), each moving to its next provider when a
 * load fails. The interstitial is only preloaded. Pressing create shows it, and closing it opens
 * the share screen. When ads are off, or showing fails, create goes straight to the share screen.
 */
package com.velvavo.skins.royale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvavo.skins.royale.ads.AdCallback;
import com.velvavo.skins.royale.ads.AdMobAdProvider;
import com.velvavo.skins.royale.ads.AdProvider;
import com.velvavo.skins.royale.ads.AppnextAdProvider;
import com.velvavo.skins.royale.ads.FacebookAdProvider;
import com.velvavo.skins.royale.ads.StartAppAdProvider;
import com.velvavo.skins.royale.entity.JsonEntity;
import com.velvavo.skins.royale.util.PreferencesHelper;
import com.velvavo.skins.royale.util.SkinImages;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.lang.reflect.Type;

public class MainActivity extends Activity implements AdCallback {
    private ImageView headerImage;
    private ImageView bodyImage;

    private ImageView leftHeaderButton;
    private ImageView rightHeaderButton;

    private ImageView leftBodyButton;
    private ImageView rightBodyButton;

    private Button createButton;
    private EditText nameInput;
    private String name;

    /**
     * headerIndex and bodyIndex are positions in SkinImages.headers and SkinImages.bodies. The
     * arrow listeners keep each within 0 to length minus one.
     */
    private int headerIndex = 0;
    private int bodyIndex = 0;
    /**
     * primaryIndex and bannerIndex point into their own parallel name/id arrays and advance on the
     * matching failure callback.
     */
    private int primaryIndex = 0;
    private int bannerIndex = 0;

    private String[] bannerProviderNames;
    private String[] bannerProviderIds;
    private String[] primaryProviderNames;
    private String[] primaryProviderIds;

    /**
     * Null when nothing usable is stored; every ad path checks it before use.
     */
    private JsonEntity config;


    /**
     * These fields are filled by initAdProvider and read by showAd. Banner providers are local to
     * addAdView instead.
     */
    private AdProvider facebookProvider;
    private AdProvider adMobProvider;
    private AdProvider appnextProvider;
    private AdProvider startAppProvider;

    private RelativeLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must still come before setContentView, even though super.onCreate
        // has already run.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        bindViews();
        setupListeners();
        // Views and listeners exist before the config is read, so the skin pickers work whether or
        // not ads are active.
        loadConfig();

        if (config != null && config.isActiveAds()) {
            loadPrimaryAds();
            loadBanners();
        }
    }

    public void bindViews() {
        headerImage = (ImageView) findViewById(R.id.ivHeader);
        bodyImage = (ImageView) findViewById(R.id.ivBody);

        leftHeaderButton = (ImageView) findViewById(R.id.bLeftHeader);
        rightHeaderButton = (ImageView) findViewById(R.id.bRightHeader);

        leftBodyButton = (ImageView) findViewById(R.id.bLeftBody);
        rightBodyButton = (ImageView) findViewById(R.id.bRightBody);

        createButton = (Button) findViewById(R.id.btnCreate);
        nameInput = (EditText) findViewById(R.id.etName);

        adContainer = (RelativeLayout) findViewById(R.id.relativeLayoutAd);

    }

    public void setupListeners() {
        leftHeaderButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerIndex > 0) {
                            headerIndex--;
                            // The left arrow does nothing at index 0, and the right arrow stops at
                            // the last image, so the arrays are never read out of range.
                            headerImage.setImageResource(SkinImages.headers[headerIndex]);
                        }
                    }
                });

        rightHeaderButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerIndex < SkinImages.headers.length - 1) {
                            headerIndex++;
                            headerImage.setImageResource(SkinImages.headers[headerIndex]);
                        }
                    }
                });

        leftBodyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bodyIndex > 0) {
                            bodyIndex--;
                            bodyImage.setImageResource(SkinImages.bodies[bodyIndex]);
                        }
                    }
                });

        rightBodyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bodyIndex < SkinImages.bodies.length - 1) {
                            bodyIndex++;
                            bodyImage.setImageResource(SkinImages.bodies[bodyIndex]);
                        }
                    }
                });

        createButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Any exception from showing an ad is printed here, so a click never
                            // crashes the activity.
                            onCreateClicked();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void openShareScreen(){
        // An empty name shows a toast instead of navigating. MainActivity is not finished, so Back
        // from ShareActivity returns here.
        name = nameInput.getText().toString();
        if (!name.equals("")) {
            Intent i =
                    new Intent(
                            MainActivity.this,
                            ShareActivity.class);
            // ShareActivity receives the selected indices under the keys head and body, plus the
            // entered name.
            i.putExtra("head", headerIndex);
            i.putExtra("body", bodyIndex);
            i.putExtra("name", name);
            MainActivity.this.startActivity(i);

        } else {
            Toast.makeText(
                    MainActivity.this,
                    getResources().getString(R.string.no_name),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
    @Override
    public void onBackPressed() {
        // Passes the back event to the StartApp SDK before the default handling closes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    private void loadConfig() {
        Type jsonType = new TypeToken<JsonEntity>() {
        }.getType();
        Gson g = new Gson();
        try {
            // Reads the JSON stored by LoadingActivity. Stored text of null gives a null config,
            // which onCreate treats as ads off. A parse exception gives a default JsonEntity
            // instead.
            config = g.fromJson(PreferencesHelper.loadString(this, "PREFERENCES"), jsonType);
        } catch (Exception e) {
            config = new JsonEntity();
        }
    }

    private void loadPrimaryAds() {
        // Restarts the interstitial chain at the first provider. The else branch opens the share
        // screen, but onCreate only calls this method when ads are active.
        primaryIndex = 0;
        if (config.isActiveAds()) {
            if (config.getInterstitials() != null && !config.getInterstitials().equals("") &&
                    config.getIntersId() != null && !config.getInterstitials().equals("")) {
                primaryProviderNames = config.getInterstitials().split(",");
                primaryProviderIds = config.getIntersId().split(",");
                try {
                    initAdProvider(primaryProviderNames[0], primaryProviderIds[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    openShareScreen();
                }
            }
        } else {
            openShareScreen();
        }

    }

    private void loadBanners() {
        // Banners are added only when both the names and ids are non-empty. An out-of-range first
        // entry is printed and no banner is shown.
        bannerIndex = 0;
        if (config.isActiveAds() && config.getBanners() != null && !config.getBanners().equals("") &&
                config.getBannersId() != null && !config.getBannersId().equals("")) {
            bannerProviderNames = config.getBanners().split(",");
            bannerProviderIds = config.getBannersId().split(",");
            try {
                addAdView(bannerProviderNames[0], bannerProviderIds[0]);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    private void addAdView(String providerName, String id) {
        switch (providerName) {
            case "admob":
                AdProvider adProvider = new AdMobAdProvider();
                adProvider.listener = this;
                // The admob banner is loaded here with an explicit AdRequest that registers one
                // device id as a test device. The facebook banner view is added without a load
                // call in this method.
                com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) adProvider.createBanner(this, id);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();
                adView.loadAd(adRequest);
                adContainer.addView(adView);
                break;
            case "facebook":
                AdProvider facebookProvider = new FacebookAdProvider();
                facebookProvider.listener = this;
                AdView adFacebook = (AdView) facebookProvider.createBanner(this, id);
                adContainer.addView(adFacebook);
                break;
            case "startapp":
                AdProvider startAppProvider = new StartAppAdProvider();
                startAppProvider.listener = this;
                // StartApp and Appnext banner views are added to the container exactly as the
                // provider returns them.
                adContainer.addView(startAppProvider.createBanner(this, id));
                break;
            case "appnext":
                AdProvider appnextProvider = new AppnextAdProvider();
                appnextProvider.listener = this;
                adContainer.addView(appnextProvider.createBanner(this, id));
                break;

        }
    }

    /**
     * Mirrors LoadingActivity.loadAd. A name matching no case leaves the fields unset, so a later
     * showAd for it throws and onCreateClicked falls back to the share screen.
     */
    private void initAdProvider(String providerName, String id) {
        switch (providerName) {
            case "admob":
                adMobProvider = new AdMobAdProvider();
                adMobProvider.listener = this;
                adMobProvider.loadInterstitial(this, id);
                break;
            case "facebook":
                facebookProvider = new FacebookAdProvider();
                facebookProvider.listener = this;
                facebookProvider.loadInterstitial(this, id);
                break;
            case "startapp":
                startAppProvider = new StartAppAdProvider();
                startAppProvider.listener = this;
                startAppProvider.loadInterstitial(this, id);
                break;
            case "appnext":
                appnextProvider = new AppnextAdProvider();
                appnextProvider.listener = this;
                appnextProvider.loadInterstitial(this, id);
                break;
        }
    }

    private void showAd(String providerName) {
        switch (providerName) {
            case "admob":
                adMobProvider.show();
                break;
            case "facebook":
                facebookProvider.show();
                break;
            case "startapp":
                startAppProvider.show();
                break;
            case "appnext":
                appnextProvider.show();
                break;
        }
    }

    @Override
    public void onInterstitialLoaded() {

    }

    @Override
    public void onBannerFailed() {
        try {
            // Tries the next banner provider. When the list runs out, the exception is printed and
            // the container stays empty.
            bannerIndex++;
            addAdView(bannerProviderNames[bannerIndex], bannerProviderIds[bannerIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialFailed() {
        try {
            // Tries the next interstitial provider. When the list runs out, the catch opens the
            // share screen directly.
            primaryIndex++;
            initAdProvider(primaryProviderNames[primaryIndex], primaryProviderIds[primaryIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openShareScreen();
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialClosed() {
        openShareScreen();
    }

    private void onCreateClicked() {
        if (config != null && config.isActiveAds()) {
            try {
                // Shows the provider at primaryIndex, which is the last one loadAd-style loading
                // was started for. If the arrays or that provider field are null, the exception
                // falls back to the share screen.
                showAd(primaryProviderNames[primaryIndex]);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                openShareScreen();
            }
        } else {
            openShareScreen();
        }
    }

}
