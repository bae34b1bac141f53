package c.c.b.a.h.a;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's interstitial state: e is set by the first load request and W() tells
 * whether the last requested load has finished and not yet been shown.
 */
public class j42 {
    public Load e;

    public static class Load {
        public boolean loaded;

        public boolean W() throws RemoteException {
            return loaded;
        }
    }
}
