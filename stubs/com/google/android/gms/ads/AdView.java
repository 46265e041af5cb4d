// Stand-in for Google Mobile Ads' banner AdView: a plain View of a banner's size; an ad loads at once and is blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A banner measures itself to its ad size, 320x50 dp (the standard banner), not to all the room offered.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(320 * density), widthMeasureSpec),
                resolveSize(Math.round(50 * density), heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
        // Loaded at once: a blank banner, nothing to draw.
    }
}
