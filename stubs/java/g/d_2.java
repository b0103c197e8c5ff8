package g;

/** HTTP client replacement: the callback of a call, answered on the main thread. */
public interface d_2<T> {
    void a(b_2<T> call, n<T> response);

    void a(b_2<T> call, Throwable throwable);
}
