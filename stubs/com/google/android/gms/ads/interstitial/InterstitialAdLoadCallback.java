// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the error is a message).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(String error) {
    }
}
