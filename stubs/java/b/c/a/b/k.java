package b.c.a.b;

/** Analytics stand-in: a named event. */
public class k {
    public final String name;

    public k(String name) {
        this.name = name;
    }
}
