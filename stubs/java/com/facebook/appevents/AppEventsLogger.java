// Stand-in for the Facebook SDK's analytics logger (a activates it): it does nothing more.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void a(Context context) {
    }
}
