// Stand-in for Google Mobile Ads' MobileAds: getVersion, initialize (reports done at once),
// setRequestConfiguration.
package com.google.android.gms.ads;

import com.google.android.gms.ads.RequestConfiguration;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static String getVersion() {
        return "0.0.0 (stand-in)";
    }

    /**
     * Reports completion synchronously at once; the real SDK reports asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
