package b.d.f;

import java.io.IOException;

/** Message runtime: a message could not be parsed. */
public class k extends IOException {
    public k(String message) {
        super(message);
    }
}
