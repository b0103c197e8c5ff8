/*
 * A single-string message type whose method a dispatches on the ordinal of an i.j value. Depending
 * on that ordinal, it returns the shared default instance, merges text from another instance,
 * reads text from an input, or creates an instance, a builder or a lazily built parser. The
 * default instance is created and passed through d() as the class loads, and the builder is always
 * seeded with it.
 */
package app.proto;

import b.d.f.i;
import b.d.f.p;

import java.io.IOException;

public final class TextMessage extends i<TextMessage, TextMessage.TextMessageBuilder> implements TextMessageOrBuilder {
    public static final TextMessage defaultInstance = new TextMessage();
    /**
     * volatile, so the double-checked creation in case 7 publishes a fully built parser to other
     * threads.
     */
    public static volatile p<TextMessage> parser;

    static {
        // Static initializers run in textual order, so defaultInstance is already assigned here.
        defaultInstance.d();
    }

    public String text = "";

    @Override
    public final Object a(i.j methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return defaultInstance;
            }
            case 1: {
                i.k visitor = (i.k) arg0;
                TextMessage other = (TextMessage) arg1;
                // Each side goes in with a flag that is true only when its text is non-empty, and
                // the visitor's result replaces text.
                text = visitor.a(!text.isEmpty(), text, !other.text.isEmpty(), other.text);
                return this;
            }
            case 2: {
                b.d.f.e_2 input = (b.d.f.e_2) arg0;
                b.d.f.g_2 extensionRegistry = (b.d.f.g_2) arg1;
                boolean done = false;
                // Reads until the tag is 0, or until input.e(tag) returns false for a tag other
                // than 10; a later tag 10 overwrites an earlier text.
                while (!done) {
                    try {
                        int tag = input.i();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                text = input.h();
                                break;
                            }
                            default: {
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (b.d.f.k e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is rewrapped as a b.d.f.k carrying its message, so
                        // callers get the same RuntimeException shape as for a b.d.f.k thrown
                        // directly.
                        throw new RuntimeException(new b.d.f.k(e.getMessage()));
                    }
                }
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new TextMessage();
            }
            case 5: {
                return new TextMessageBuilder(null);
            }
            case 6: {
                break;
            }
            case 7: {
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        if (parser == null) {
                            parser = new i.c_2<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 break out of the switch and return the default instance here.
        return defaultInstance;
    }

    public static final class TextMessageBuilder extends i.b_2<TextMessage, TextMessageBuilder> implements TextMessageOrBuilder {
        public TextMessageBuilder(ProtoSwitchMap switchMap) {
            super(defaultInstance);
        }

    }
}
