/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

/** What the ad callbacks receive. */
public interface Ad {
}
