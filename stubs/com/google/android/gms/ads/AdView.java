// Stand-in for Google Mobile Ads' banner AdView: a plain View; an ad loads at once and is blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import requests.AdRequest;

public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once: a blank banner, nothing to draw.
    }
}
