package b.d.b.a.g.a;

import b.d.b.a.a.b_2;

/** Ad SDK stand-in: wraps the ad listener of the native loader. */
public class vu1 {
    public final b_2 a;

    public vu1(b_2 listener) {
        this.a = listener;
    }
}
