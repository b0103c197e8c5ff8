package b.d.b.a.g.a;

import b.d.b.a.a.n.j;

/** Ad SDK stand-in: wraps the listener that receives a loaded native ad. */
public class k2 {
    public final j.b_2 a;

    public k2(j.b_2 listener) {
        this.a = listener;
    }
}
