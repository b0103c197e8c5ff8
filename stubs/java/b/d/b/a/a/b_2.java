package b.d.b.a.a;

/**
 * Ad SDK stand-in (not the real SDK): the ad listener. a() closed, a(int) failed to load, c() left
 * the app, d() loaded, e() opened.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
