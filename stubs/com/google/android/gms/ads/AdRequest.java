package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. It carries nothing, since the stand-in loads no ad.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Names a test device. */
        public Builder addTestDevice(String deviceId) {
            // Ignores the id, which the real builder records.
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
