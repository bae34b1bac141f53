package c.d;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push notification client: no push service is reached. Init subscribes the
 * device, a(boolean) sets the subscription, and h().a.b() reads it back.
 */
public class o1 {
    public enum s { None, InAppAlert, Notification }

    /** The init builder. */
    public static class g {
        public Context a;
        public Object b, c_4;
        public boolean g, i;
        public s j;
    }

    /** The subscription status. */
    public static class Subscription {
        public final boolean subscribed;

        Subscription(boolean subscribed) {
            this.subscribed = subscribed;
        }

        public boolean b() {
            return subscribed;
        }
    }

    /** The state read by h(). */
    public static class State {
        public final Subscription a;

        State(boolean subscribed) {
            a = new Subscription(subscribed);
        }
    }

    public static g G = new g();
    private static boolean subscribed;

    public static g e(Context context) {
        g builder = new g();
        builder.a = context;
        return builder;
    }

    public static void a(Context context, String projectNumber, String appId, Object b, Object c) {
        subscribed = true;
        Log.i("Push", "Init for app " + appId + ", project " + projectNumber);
    }

    public static State h() {
        return new State(subscribed);
    }

    public static void a(boolean subscribe) {
        subscribed = subscribe;
    }
}
