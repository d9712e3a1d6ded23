/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

/** A banner size, by its height in dp. */
public enum AdSize {
    /**
     * Only one size; the SDK's AdSize defines more, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
