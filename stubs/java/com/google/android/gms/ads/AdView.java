// Stand-in for the AdMob SDK's AdView, the banner view.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends e_2 {
    public AdView(Context context) {
        super(context);
    }
}
