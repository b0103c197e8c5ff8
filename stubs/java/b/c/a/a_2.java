package b.c.a;

/** Analytics stand-in: the crash-report kit; does nothing here. */
public class a_2 {
}
