/*
 * Stores and reads strings in a private SharedPreferences file named after the app_name string
 * resource.
 */
package com.velvavo.skins.royale.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvavo.skins.royale.R;

public class PreferencesHelper {
    public static void saveString(Context context, String key, String value){

        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously; its success result is ignored.
        prefsEditor.commit();
    }

    public static String loadString(Context context, String key) {

        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Missing keys return the sentinel "-1", for example loadString before any saveString for
        // that key.
        return prefs.getString(key, "-1");

    }
}
