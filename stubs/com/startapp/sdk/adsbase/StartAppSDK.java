// Stand-in for the StartApp ad SDK: keeps the app id, shows no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }
}
