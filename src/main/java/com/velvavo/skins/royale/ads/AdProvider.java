package com.velvavo.skins.royale.ads;

import android.app.Activity;
import android.view.View;

public abstract class AdProvider {

    //Listener for handling the ads flow successes and fail
    public AdCallback listener = null;

    public abstract View createBanner(Activity context, String id);

    public abstract void loadInterstitial(Activity context, String id);

    public abstract void show();
}
