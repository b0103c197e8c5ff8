package g;

/** HTTP client replacement: a reply; b is the parsed body. */
public class n<T> {
    public final int code;
    public final T b;

    public n(int code, T body) {
        this.code = code;
        this.b = body;
    }

    public boolean a() {
        return code >= 200 && code < 300;
    }
}
