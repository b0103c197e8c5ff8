package b.d.b.a.g.a;

import android.graphics.drawable.Drawable;

import b.d.b.a.a.n.j;

/** Ad SDK stand-in: a blank native ad, with no texts and no icon (c). */
public class d2 extends j {
    public Image c;

    public static class Image {
        public Drawable b_4;
    }

    @Override
    public void a() {
    }

    /**
     * Gives null like every getter here; an ad the real SDK loads carries texts.
     */
    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }
}
