package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request under this build's short names. It carries nothing, since
 * the stand-in loads no ad.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Names a test device. */
        public Builder b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
