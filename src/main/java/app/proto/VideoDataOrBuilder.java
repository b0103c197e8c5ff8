/*
 * Empty interface extending o, implemented by VideoData and VideoDataBuilder.
 */
package app.proto;

import b.d.f.o;

public interface VideoDataOrBuilder extends o {
}
