/*
 * Encodes a record by hand with protobuf's CodedOutputStream, using fields 1 to 13 and some
 * unknown ones, then checks that RecordMessage.parseFrom puts each field into its underscored
 * member. Field 13 appears twice as embedded item messages, so both items must be appended in
 * order. Unknown fields, at the top level and inside an item, must be skipped. The second test
 * cuts the same bytes short and expects an IOException.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class RecordMessageTest {

    interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * CodedOutputStream buffers its output, so without the flush the array could come back short
     * or empty.
     */
    static byte[] bytes(Writer writer) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(data);
        writer.write(out);
        out.flush();
        return data.toByteArray();
    }

    static byte[] record() throws IOException {
        // Items are encoded first and then written as length-delimited bytes under field 13, which
        // is the same wire form as an embedded message.
        final byte[] first = bytes(out -> {
            out.writeString(1, "first");
            out.writeInt32(2, 5); // unknown inside an item
        });
        final byte[] second = bytes(out -> out.writeString(1, "second"));
        return bytes(out -> {
            out.writeString(1, "clip.mp4");
            out.writeString(2, "/store/clip.mp4");
            out.writeInt64(3, 90000L);
            out.writeString(4, "video/mp4");
            out.writeInt64(5, 1700000000L);
            out.writeInt64(6, 1700000100L);
            out.writeString(7, "Camera");
            out.writeString(8, "/store/clip.jpg");
            out.writeString(9, "Paris");
            out.writeString(10, "a note");
            out.writeString(11, "a description");
            // The unknown fields use two wire types, fixed 64-bit and length-delimited, and come
            // before fields 12 and 13, so the parser must skip them and keep reading.
            out.writeFixed64(40, 77L); // unknown fields are skipped
            out.writeString(41, "unknown");
            // Fields need not come in number order; field 12 must still be read after 40 and 41.
            out.writeInt32(12, 270);
            out.writeByteArray(13, first);
            out.writeByteArray(13, second);
        });
    }

    @Test
    public void parseFromDecodesEveryFieldAndBothItems() throws IOException {
        RecordMessage m = RecordMessage.parseFrom(record());
        assertEquals("clip.mp4", m.name_);
        assertEquals("/store/clip.mp4", m.path_);
        assertEquals(90000L, m.duration_);
        assertEquals("video/mp4", m.mimeType_);
        assertEquals(1700000000L, m.dateAdded_);
        assertEquals(1700000100L, m.dateModified_);
        assertEquals("Camera", m.folder_);
        assertEquals("/store/clip.jpg", m.thumbnail_);
        assertEquals("Paris", m.location_);
        assertEquals("a note", m.note_);
        assertEquals("a description", m.description_);
        assertEquals(270, m.orientation_);
        assertEquals(2, m.items_.size());
        assertEquals("first", m.items_.get(0).value_);
        assertEquals("second", m.items_.get(1).value_);
        // the parsed message is frozen
        assertFalse(m.items_.isModifiable());
        // the shared default list is untouched
        assertEquals(0, RecordMessage.DEFAULT_INSTANCE.items_.size());
    }

    @Test
    public void truncatedInputThrows() throws IOException {
        byte[] full = record();
        // cut inside the name string, and inside the last item
        for (int cut : new int[] {5, full.length - 2}) {
            // For the cut at 5: the name field's tag and length take one byte each and the 8-byte
            // "clip.mp4" ends at byte 10, so byte 5 falls inside the string.
            byte[] part = java.util.Arrays.copyOf(full, cut);
            // Each cut must throw, not return a partly filled message.
            assertThrows(IOException.class, () -> RecordMessage.parseFrom(part));
        }
    }
}
