/*
 * Stand-in for the ad SDK, which no registry here serves: it serves no ad and makes no network call.
 */
package com.facebook.ads;

/**
 * Holds only a message; the SDK's AdError also carries a numeric error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
