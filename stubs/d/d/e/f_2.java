// Stand-in for protobuf-lite's CodedInputStream under the name the messages call; hands the wire reading on to
// the real com.google.protobuf.CodedInputStream.
package d.d.e;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class f_2 {
    public final CodedInputStream input;

    /** Reads length bytes of data from offset; the flag (buffer may be aliased) is left to the real stream's default. */
    public f_2(byte[] data, int offset, int length, boolean immutable) {
        input = CodedInputStream.newInstance(data, offset, length);
    }

    /** readTag: the next tag, 0 at the end of the input or of the current limit. */
    public int i() throws IOException {
        return input.readTag();
    }

    /** readString (UTF-8). */
    public String h() throws IOException {
        return input.readStringRequireUtf8();
    }

    /** readInt64. */
    public long e() throws IOException {
        return input.readInt64();
    }

    /** readInt32. */
    public int d() throws IOException {
        return input.readInt32();
    }

    /** skipField: skips the field of this tag; false for an end-group tag. */
    public boolean e(int tag) throws IOException {
        return input.skipField(tag);
    }

    /** readMessage: a length-delimited sub-message read with the given parser. */
    public <T> T a(q<T> parser, h_2 registry) throws IOException {
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        T result = parser.a(this, registry);
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        return result;
    }

    /** pushLimit: returns the old limit. */
    public int b(int limit) throws l {
        try {
            return input.pushLimit(limit);
        } catch (InvalidProtocolBufferException e) {
            throw new l(e.getMessage());
        }
    }

    /** checkLastTagWas: throws when the last tag read was not the given one. */
    public void a(int tag) throws l {
        try {
            input.checkLastTagWas(tag);
        } catch (InvalidProtocolBufferException e) {
            throw new l(e.getMessage());
        }
    }
}
