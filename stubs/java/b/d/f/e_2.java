package b.d.f;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/** Message runtime: a wire input; reading is handed on to protobuf's CodedInputStream. */
public class e_2 {
    public final CodedInputStream in;

    public e_2(CodedInputStream in) {
        this.in = in;
    }

    public static e_2 a(byte[] bytes) {
        return new e_2(CodedInputStream.newInstance(bytes));
    }

    public int i() throws IOException {
        return in.readTag();
    }

    public String h() throws IOException {
        return in.readStringRequireUtf8();
    }

    public long e() throws IOException {
        return in.readInt64();
    }

    public int d() throws IOException {
        return in.readInt32();
    }

    public boolean e(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** Reads a length-delimited nested message with the given parser. */
    public <T> T a(p<T> parser, g_2 extensionRegistry) throws IOException {
        // No nesting-depth limit is kept, unlike protobuf's readMessage, which fails past its
        // recursion limit.
        int oldLimit = in.pushLimit(in.readRawVarint32());
        T message = parser.a(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return message;
    }
}
