/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

/** Only a type: the app declares a field of it and never fills it. */
public class NativeAd implements Ad {
}
