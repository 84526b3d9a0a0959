// Stand-in for Audience Network's banner AdView: no ad server exists here, so a loaded banner is a
// plain grey strip of the requested height, and nothing shows before loadAd() or after destroy().
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setBackgroundColor(Color.GRAY);
        setVisibility(GONE);
    }

    public void loadAd() {
        setVisibility(VISIBLE);
    }

    public void destroy() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(adSize.height * density));
    }
}
