package c.c.b.a.a;

/**
 * Stand-in for the ads SDK's ad listener: a() is called when an interstitial is closed.
 */
public abstract class b_2 {
    public void a() {
    }
}
