/*
 * Empty interface extending o, implemented by TextMessage and TextMessageBuilder.
 */
package app.proto;

import b.d.f.o;

public interface TextMessageOrBuilder extends o {
}
