// Stand-in for the Facebook SDK's start-up: it does nothing more.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
