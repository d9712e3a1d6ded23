/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** An empty banner slot: it takes the banner's height and full width, and stays blank. */
public class AdView extends View {
    /**
     * Ignores placementId, while the SDK's AdView uses it to request a banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** No ad is served, so the banner stays empty. */
    public void loadAd() {
    }

    /** An empty slot holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}
