package a.b.k;

/** Stand-in for the support library's precondition helper. */
public class v {
    public static void b(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
