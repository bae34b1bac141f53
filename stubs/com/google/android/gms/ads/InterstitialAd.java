package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import c.c.b.a.h.a.j42;

/**
 * Stand-in for the ads SDK's interstitial ad: no ad service is reached. A load finishes at once,
 * and showing logs the ad, counts it as closed and calls the listener's onAdClosed().
 */
public class InterstitialAd {
    public final j42 a = new j42();
    public String unitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        if (a.e == null) {
            a.e = new j42.Load();
        }
        a.e.loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (a.e == null || !a.e.loaded) {
            return;
        }
        a.e.loaded = false;
        Log.i("Ads", "Interstitial shown: " + unitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
