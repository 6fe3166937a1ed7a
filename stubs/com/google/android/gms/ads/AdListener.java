package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener under this build's short names. The stand-in loads no
 * ad, so it never calls these.
 */
public abstract class AdListener {

    /** An ad was closed. */
    public void a() {
    }

    /** An ad failed to load. */
    public void b() {
    }
}
