/*
 * Shows the startup screen: it fetches a JSON ad configuration from a URL, saves it for
 * MainActivity, may show a cross-promotion panel, then shows one interstitial before opening
 * MainActivity. ConfigFetchTask downloads and parses the config, and its onPostExecute drives
 * displayCrossAd and then applyConfig. applyConfig and the AdCallback methods walk a
 * comma-separated list of ad providers in order, moving to the next one when a load fails. The
 * first successful load starts DelayTask, which shows that ad two seconds later. Closing the ad,
 * or running out of providers, opens MainActivity.
 */
package com.velvavo.skins.royale;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvavo.skins.royale.ads.AdCallback;
import com.velvavo.skins.royale.ads.AdMobAdProvider;
import com.velvavo.skins.royale.ads.AdProvider;
import com.velvavo.skins.royale.ads.AppnextAdProvider;
import com.velvavo.skins.royale.ads.FacebookAdProvider;
import com.velvavo.skins.royale.ads.StartAppAdProvider;
import com.velvavo.skins.royale.entity.JsonEntity;
import com.velvavo.skins.royale.util.PreferencesHelper;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class LoadingActivity extends Activity implements AdCallback {

    /**
     * Makes sure only the first onInterstitialLoaded callback schedules a show, even if a provider
     * reports a load more than once.
     */
    private boolean firstRun = true;
    private JsonEntity config;


    private AdProvider facebookProvider;
    private AdProvider adMobProvider;
    private AdProvider appnextProvider;
    private AdProvider startAppProvider;

    /**
     * providerNames and providerIds are parallel arrays split from the config's comma lists, so
     * index i pairs a provider name with its ad unit id. providerIndex is the entry being loaded,
     * and it is also the one DelayTask later shows.
     */
    private String[] providerNames;
    private String[] providerIds;
    private int providerIndex = 0;

    /**
     * Time in milliseconds between the first loaded interstitial and its display.
     */
    private static final Integer DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the title and fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // The Facebook and StartApp SDKs are set up before any provider is created in loadAd.
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        StartAppSDK.init(this, getResources().getString(R.string.startapp), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_loading);

        // When a VPN interface is up, only a toast is shown: no config is fetched and nothing
        // navigates away, so the user stays on this screen.
        if (isVpnConnected()) {
            Toast.makeText(LoadingActivity.this, "There is an internet error connection. Please restart the app.", Toast.LENGTH_LONG).show();
        } else {
            try {
                new ConfigFetchTask().execute(getString(R.string.url));
            } catch (Exception e) {
                e.printStackTrace();
                // If the task cannot be started, the app skips ads and goes straight to the main
                // screen.
                openMainActivity();
            }
        }
    }

    // A VPN shows up as an active tun0 or ppp0 interface.
    public static boolean isVpnConnected() {
        // Collects the names of every interface that is up. If enumeration throws, whatever was
        // gathered so far is checked, and an empty list gives false.
        List<String> networkList = new ArrayList();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.isUp())
                    continue;
                networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.e("UTIL", "isVPNConnected Network List exception");
        }

        return networkList.contains("tun0") || networkList.contains("ppp0");
    }

    private void openMainActivity() {
        // finish() removes the loading screen, so Back from MainActivity does not return here.
        startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onInterstitialFailed() {
        try {
            // Moves to the next provider in the list. For example, with "admob,facebook" a failed
            // admob load tries facebook at index 1. A further failure reads index 2, which throws,
            // and the catch opens the main screen.
            providerIndex++;
            loadAd(providerNames[providerIndex], providerIds[providerIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openMainActivity();
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialLoaded() {
        // DelayTask shows whichever provider providerIndex points at when the delay ends.
        if (firstRun) {
            firstRun = false;
            new DelayTask().execute(DELAY_MS);
        }
    }

    /**
     * Makes the loading frame visible, then starts the provider chain with the first entry of each
     * list. With ads off or a null config it opens MainActivity at once.
     */
    private void applyConfig(final JsonEntity config) {
        RelativeLayout frameLayout = (RelativeLayout) findViewById(R.id.frameLoading);
        frameLayout.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        TextView appName = (TextView) findViewById(R.id.tvAppName);

        if (config != null && config.isActiveAds()) {

            if (config.getInterstitials() != null && !config.getInterstitials().equals("") &&
                    config.getIntersId() != null && !config.getInterstitials().equals("")) {
                providerNames = config.getInterstitials().split(",");
                providerIds = config.getIntersId().split(",");
                try {
                    // A name list that splits to nothing throws here, and the catch falls back to
                    // the main screen.
                    loadAd(providerNames[0], providerIds[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    openMainActivity();
                }
            }
        } else {
            openMainActivity();
        }
    }

    private void loadAd(String providerName, String id) {
        // Creates a fresh provider for the name, makes this activity its callback listener, and
        // starts loading. The field it fills is the one showAd later uses for the same name. A
        // name matching no case loads nothing and triggers no callback.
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

    /**
     * Relies on loadAd having already filled the field for this provider name.
     */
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

    /**
     * Banner failures are not handled on this screen.
     */
    @Override
    public void onBannerFailed() {

    }

    @Override
    public void onInterstitialClosed() {
        openMainActivity();
    }

    /**
     * doInBackground only starts a plain thread and returns null at once. That thread does the
     * sleeping, so the AsyncTask finishes right away.
     */
    class DelayTask extends AsyncTask<Integer, Void, String> {
        @Override
        protected String doInBackground(Integer... params) {
            return delayThenShow(params);
        }

        protected String delayThenShow(final Integer... delay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, the exception is printed and the ad is
                        // still shown.
                        Thread.sleep(delay[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // showAd touches provider objects and views, so it is posted back to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAd(providerNames[providerIndex]);
                        }
                    });
                }
            }).start();
            return null;
        }
    }

    class ConfigFetchTask extends AsyncTask<String, Void, JsonEntity> {
        @Override
        protected JsonEntity doInBackground(String... urls) {
            return fetchConfig(urls);
        }

        @Override
        protected void onPostExecute(JsonEntity config) {
            displayCrossAd(config);
        }

        /**
         * Performs a GET on the first URL with one extra query parameter and a 10 second timeout.
         * ignoreContentType lets Jsoup accept a response that is not HTML. The document's text is
         * then parsed as JSON. Any failure logs and returns null, which the rest of the flow
         * treats as "no ads".
         */
        protected JsonEntity fetchConfig(String... urls) {
            try {
                Document doc =
                        Jsoup.connect(urls[0])
                                .data("query", "JavaScript")
                                .userAgent("Firefox")
                                .ignoreContentType(true)
                                .timeout(10000)
                                .get();
                Type jsonType = new TypeToken<JsonEntity>() {
                }.getType();
                Gson g = new Gson();
                // The parsed config is also kept on the activity's config field.
                LoadingActivity.this.config = g.fromJson(doc.text(), jsonType);
                return LoadingActivity.this.config;
            } catch (Exception e) {
                Log.e("Configuration", e.getMessage());
                return null;
            }
        }

        protected void displayCrossAd(final JsonEntity config) {
            try {
                Gson g = new Gson();
                // A null config is saved as the JSON text null, which MainActivity reads back as a
                // null config, leaving its ads off.
                PreferencesHelper.saveString(LoadingActivity.this, "PREFERENCES", g.toJson(config));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cross-promotion panel appears only when a package name is configured. In that
            // case applyConfig waits until the close button is pressed.
            if (config != null && config.getCrossPackage().length() > 0) {
                final RelativeLayout frameLayout = (RelativeLayout) findViewById(R.id.frameCross);
                frameLayout.setVisibility(View.VISIBLE);
                ImageView image = (ImageView) findViewById(R.id.imgCross);
                Picasso.get().load(config.getCrossImage()).into(image);
                ImageView downloadButton = (ImageView) findViewById(R.id.downloadButton);

                downloadButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Tries the store app's own URI scheme first. If starting that
                                    // intent throws, for example because no app handles it, the
                                    // same package is opened as a web page.
                                    Uri uri = Uri.parse("market://details?id=" + config.getCrossPackage());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);

                                } catch (Exception e) {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + config.getCrossPackage());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            }
                        });

                Button button = (Button) findViewById(R.id.closeCross);
                button.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hides the panel before starting the ad chain, so the loading
                                // frame shown by applyConfig is what stays on screen.
                                frameLayout.setVisibility(View.GONE);
                                applyConfig(config);
                            }
                        });
            } else {
                applyConfig(config);
            }
        }
    }
}
