package b.d.b.a.a.n;

/** Ad SDK stand-in: a native ad. a() destroys it; the others give its texts, null when absent. */
public abstract class j {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public interface b_2 {
        void a(j ad);
    }
}
