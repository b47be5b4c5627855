// Stand-in for the Facebook SDK's start-up (a initialises it): it does nothing more.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void a(Context context) {
    }
}
