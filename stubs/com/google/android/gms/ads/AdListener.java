package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener: onAdClosed() is called when an interstitial is closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
