// Stand-in for the Appnext SDK's logger: c logs a Throwable.
package com.appnext.core;

import android.util.Log;

public class g {
    public static void c(Throwable t) {
        Log.e("Appnext", "error", t);
    }
}
