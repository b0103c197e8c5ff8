/*
 * Tests VideoData's parsing and merging by writing protobuf wire bytes by hand with
 * CodedOutputStream. full() writes one video with every field, an extra tag 20, and two tag-13
 * entries, each a nested message with its text at field 1. The tests check that each value reaches
 * the right member and that tag 20 is passed over. They also check that a cut-short buffer fails,
 * that a merge combines two messages field by field, and that parsing again into a message leaves
 * its earlier list unchanged.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import b.d.f.e_2;
import b.d.f.g_2;
import b.d.f.i;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class VideoDataTest {

    /**
     * Encodes a one-field message with the string at tag 1; this is the form of each tag-13 entry
     * in full().
     */
    static byte[] text(String value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, value);
        out.flush();
        return bytes.toByteArray();
    }

    static byte[] full() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "Cat Jump");
        out.writeString(2, "videos/cat.mp4");
        out.writeInt64(3, 1855);
        out.writeString(4, "logos/cat.png");
        out.writeInt64(5, 61);
        // None of the members the test reads takes tag 20; writing it between tags 5 and 6 checks
        // that the parser passes over it and still reads the fields that follow.
        out.writeInt64(20, 99);
        out.writeInt64(6, 120);
        out.writeString(7, "Ann");
        out.writeString(8, "15");
        out.writeString(9, "4");
        out.writeString(10, "Funny Video AF");
        out.writeString(11, "a cat jumps");
        out.writeInt32(12, 5);
        // Two length-delimited entries under the same tag must become two list items, in the order
        // they were written.
        out.writeByteArray(13, text("first"));
        out.writeByteArray(13, text("second"));
        out.flush();
        return bytes.toByteArray();
    }

    static VideoData parse(byte[] bytes) throws Exception {
        // Every test parses through this one method, so a change in how VideoData is parsed only
        // needs adjusting here.
        return VideoData.defaultInstance.c().a(e_2.a(bytes), new g_2());
    }

    @Test
    public void parsesAllFieldsAndItemsSkippingUnknownTags() throws Exception {
        VideoData video = parse(full());
        // Expected values follow the order of the members read; the L suffixes make the boxed
        // Longs equal to the int64 members, and rating compares as an Integer from the int32.
        assertEquals(Arrays.asList("Cat Jump", "videos/cat.mp4", 1855L, "logos/cat.png", 61L, 120L, "Ann", "15", "4",
                "Funny Video AF", "a cat jumps", 5), Arrays.asList(video.title, video.url, video.sizeBytes,
                video.thumbnail, video.lengthSeconds, video.views, video.author, video.likes, video.shares,
                video.category, video.description, video.rating));
        assertEquals(2, video.items.size());
        assertEquals("first", video.items.get(0).text);
        assertEquals("second", video.items.get(1).text);
    }

    @Test
    public void truncatedInputEndsInTheRuntimeException() throws Exception {
        byte[] bytes = full();
        try {
            // Dropping the last 3 bytes cuts into the text of the final tag-13 entry, so the input
            // ends in the middle of a value.
            parse(Arrays.copyOf(bytes, bytes.length - 3));
            fail();
        } catch (RuntimeException e) {
            // The failure arrives as a RuntimeException wrapping b.d.f.k, so the test checks both
            // the wrapper and the type of its cause.
            assertTrue(e.getCause() instanceof b.d.f.k);
        }
    }

    @Test
    public void mergeTakesPresentFieldsKeepsOwnAppendsItemsAndOrsBits() throws Exception {
        VideoData mine = parse(full());
        // bitField0 is set by hand on both messages so that the merged result, 1 | 4 = 5, differs
        // from either input.
        mine.bitField0 = 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "Cat Jump 2");
        out.writeInt64(6, 500);
        out.writeByteArray(13, text("third"));
        out.flush();
        VideoData other = parse(bytes.toByteArray());
        other.bitField0 = 4;
        // other carries only a title, views and one item. After the merge, title becomes Cat Jump
        // 2 and views 500. url and rating keep mine's values, and the item list grows from 2 to 3
        // with third appended last.
        mine.a(i.j.VISIT, i.i_2.a, other);
        assertEquals("Cat Jump 2", mine.title);
        assertEquals(500L, mine.views);
        assertEquals("videos/cat.mp4", mine.url);
        assertEquals(5, mine.rating);
        assertEquals(3, mine.items.size());
        assertEquals("third", mine.items.get(2).text);
        assertEquals(5, mine.bitField0);
    }

    @Test
    public void parseAfterMakeImmutableCopiesTheListBeforeAdding() throws Exception {
        VideoData video = parse(full());
        // The test holds the list built by the first parse so it can later check that the second
        // parse left that list alone.
        b.d.f.j.a_2<TextMessage> parsed = video.items;
        // Parsing full() again into the same message adds its two items, giving 4, in a new list
        // object, while the held list still has 2.
        video.a(i.j.MERGE_FROM_STREAM, e_2.a(full()), new g_2());
        assertEquals(4, video.items.size());
        assertNotSame(parsed, video.items);
        assertEquals(2, parsed.size());
    }
}
