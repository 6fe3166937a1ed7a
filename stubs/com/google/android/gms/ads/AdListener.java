package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener. The stand-in loads no ad, so it never calls these.
 */
public abstract class AdListener {

    /** An ad was closed. */
    public void onAdClosed() {
    }

    /** An ad was loaded. */
    public void onAdLoaded() {
    }
}
