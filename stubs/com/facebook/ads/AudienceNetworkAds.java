/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

/**
 * initialize does nothing here; the SDK's initialize sets the SDK up.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Nothing to set up: no ad is ever served. */
    public static void initialize(android.content.Context context) {
    }
}
