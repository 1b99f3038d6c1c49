// Stand-in for the ad SDK's interstitial: no network and no ad. It counts as loaded once loadAd
// was called, and show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here. The SDK throws from loadAd if no unit id was set first.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Here isLoaded is true as soon as loadAd returns. The SDK loads asynchronously and stays
        // unloaded until an ad arrives.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
