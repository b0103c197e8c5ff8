package b.d.f;

/** Message runtime: the extension registry handed through a parse; the app's messages have no extensions. */
public class g_2 {
}
