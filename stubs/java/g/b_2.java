package g;

/** HTTP client replacement: one call; a(callback) runs it off the main thread. */
public interface b_2<T> {
    void a(d_2<T> callback);
}
