package b.d.f;

import java.util.ArrayList;

/**
 * Message runtime: the base of generated lite messages. Every operation goes through the
 * message's own a(j, Object, Object), in the order of j's constants.
 */
public abstract class i<M extends i<M, B>, B extends i.b_2<M, B>> implements o {

    public enum j {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    public abstract Object a(j methodToInvoke, Object arg0, Object arg1);

    public void d() {
        a(j.MAKE_IMMUTABLE, null, null);
    }

    @SuppressWarnings("unchecked")
    public p<M> c() {
        return (p<M>) a(j.GET_PARSER, null, null);
    }

    /** A changeable copy of the list, with room for more items. */
    public static <E> b.d.f.j.a_2<E> a(b.d.f.j.a_2<E> list) {
        ArrayList<E> copy = new ArrayList<>(Math.max(10, list.size() * 2));
        copy.addAll(list);
        return new q<>(copy);
    }

    /** Visits the fields of this message and another. */
    public interface k {
        String a(boolean present, String value, boolean otherPresent, String otherValue);

        long a(boolean present, long value, boolean otherPresent, long otherValue);

        int a(boolean present, int value, boolean otherPresent, int otherValue);

        <T> b.d.f.j.a_2<T> a(b.d.f.j.a_2<T> list, b.d.f.j.a_2<T> otherList);
    }

    /** The merging visitor: the other message's value where present, lists appended. */
    public static class i_2 implements k {
        public static final i_2 a = new i_2();

        @Override
        public String a(boolean present, String value, boolean otherPresent, String otherValue) {
            return otherPresent ? otherValue : value;
        }

        @Override
        public long a(boolean present, long value, boolean otherPresent, long otherValue) {
            return otherPresent ? otherValue : value;
        }

        @Override
        public int a(boolean present, int value, boolean otherPresent, int otherValue) {
            return otherPresent ? otherValue : value;
        }

        @Override
        public <T> b.d.f.j.a_2<T> a(b.d.f.j.a_2<T> list, b.d.f.j.a_2<T> otherList) {
            if (list.isEmpty()) {
                return otherList;
            }
            if (!otherList.isEmpty()) {
                if (!((b.d.f.c_2<T>) list).b) {
                    list = i.a(list);
                }
                list.addAll(otherList);
            }
            return list;
        }
    }

    /** A parser that builds each message from a new instance of the default one. */
    public static class c_2<T extends i<T, ?>> implements p<T> {
        public final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a(e_2 input, g_2 extensionRegistry) {
            T message = (T) defaultInstance.a(j.NEW_MUTABLE_INSTANCE, null, null);
            // A RuntimeException from the merge leaves as it is, while protobuf's parser rethrows
            // its cause when that is an InvalidProtocolBufferException.
            message.a(j.MERGE_FROM_STREAM, input, extensionRegistry);
            message.d();
            return message;
        }
    }

    /** A builder over a message. */
    public static class b_2<M extends i<M, B>, B extends b_2<M, B>> implements o {
        public final M instance;

        public b_2(M instance) {
            this.instance = instance;
        }
    }
}
