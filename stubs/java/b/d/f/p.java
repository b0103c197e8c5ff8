package b.d.f;

/** Message runtime: a parser of messages of type T from a wire input. */
public interface p<T> {
    T a(e_2 input, g_2 extensionRegistry) throws k;
}
