package c.c.b.a.a;

import android.content.Context;
import android.util.Log;

import c.c.b.a.h.a.j42;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial ad: no ad service is reached. A load finishes at once,
 * and showing logs the ad, counts it as closed and calls the listener's a().
 */
public class h {
    public final j42 a = new j42();
    public String unitId;
    public b_2 listener;

    public h(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(AdRequest request) {
        if (a.e == null) {
            a.e = new j42.Load();
        }
        a.e.loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a() {
        if (a.e == null || !a.e.loaded) {
            return;
        }
        a.e.loaded = false;
        Log.i("Ads", "Interstitial shown: " + unitId);
        if (listener != null) {
            listener.a();
        }
    }
}
