// Stand-in for the Facebook Audience Network's AdSettings: addTestDevice does nothing more.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
