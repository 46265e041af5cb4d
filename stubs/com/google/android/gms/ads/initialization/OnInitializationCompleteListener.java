// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (no InitializationStatus).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
