package b.d.f;

import java.util.ArrayList;
import java.util.List;

/** Message runtime: a repeated-field list backed by an ArrayList. d is the shared empty list, never changed. */
public class q<E> extends c_2<E> {
    public static final q<Object> d = new q<>(new ArrayList<>());

    static {
        d.b = false;
    }

    public final List<E> list;

    public q(List<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * set and remove always throw here, unlike protobuf's mutable lists.
     */
    @Override
    public void add(int index, E element) {
        a();
        list.add(index, element);
    }
}
