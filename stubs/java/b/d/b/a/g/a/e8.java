package b.d.b.a.g.a;

/** Ad SDK stand-in: the mediation adapter handed to the native loader builder; unused here. */
public class e8 {
}
