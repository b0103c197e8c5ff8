package b.d.f;

import java.util.List;

/** Message runtime: the list type of repeated message fields. */
public interface j {
    interface a_2<E> extends List<E> {
    }
}
