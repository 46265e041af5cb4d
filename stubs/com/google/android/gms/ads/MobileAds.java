// Stand-in for Google Mobile Ads' MobileAds, by the names the app calls: getVersion and a (the SDK
// version), b (initialise: reports done at once), d (set the request configuration).
package com.google.android.gms.ads;

import adconfig.RequestConfig;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfig requestConfiguration;

    public static String getVersion() {
        return "0.0.0 (stand-in)";
    }

    public static String a() {
        return getVersion();
    }

    public static void b(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }

    public static void d(RequestConfig configuration) {
        requestConfiguration = configuration;
    }
}
