// Stand-in for the StartApp ad SDK: counts the ads asked for, shows none.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static int shown;

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
        shown++;
    }
}
