/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads: each loadAd() answers through onError. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once, inside loadAd, with no request; the SDK loads over the network and answers
     * later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad served for placement " + placementId));
        }
    }

    /** Nothing is loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Drops the listener, and with it the activity that it holds; later loads answer nothing. */
    public void destroy() {
        listener = null;
    }
}
