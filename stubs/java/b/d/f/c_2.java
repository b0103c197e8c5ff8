package b.d.f;

import java.util.AbstractList;

/** Message runtime: base of the repeated-field lists; b tells whether the list may still change. */
public abstract class c_2<E> extends AbstractList<E> implements j.a_2<E> {
    public boolean b = true;

    public void a() {
        if (!b) {
            throw new UnsupportedOperationException();
        }
    }
}
