// Stand-in for the Facebook SDK's analytics logger: it does nothing more.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
