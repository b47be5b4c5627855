// Stand-in for the Appnext SDK's start-up: init does nothing more.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
