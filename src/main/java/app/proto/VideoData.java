/*
 * A message type with string, long and int fields plus a repeated list of TextMessage values, all
 * handled through one dispatch method a keyed on an i.j ordinal. It merges every field from
 * another instance and parses fields from an input by tag, reading nested TextMessage values
 * through TextMessage.defaultInstance.c(). It also creates instances, builders and a shared lazy
 * parser. Case 3 and the item parsing share the b flag of the items list, which decides when the
 * list is swapped out before an add.
 */
package app.proto;

import b.d.f.i;
import b.d.f.p;
import b.d.f.q;

import java.io.IOException;

public final class VideoData extends i<VideoData, VideoData.VideoDataBuilder> implements VideoDataOrBuilder {
    public static final VideoData defaultInstance = new VideoData();
    /**
     * volatile for the double-checked creation in case 7.
     */
    public static volatile p<VideoData> parser;
    /**
     * Only merge changes it, ORing in the other instance's bits when the visitor is i.i_2.a.
     */
    public int bitField0;
    public String title = "";
    public String url = "";
    public long sizeBytes;
    public String thumbnail = "";
    public long lengthSeconds;
    public long views;
    public String author = "";
    public String likes = "";
    public String shares = "";
    public String category = "";
    public String description = "";
    public int rating;
    /**
     * Every instance starts with the same static q.d list; parsing replaces it before an add
     * whenever its b flag is false.
     */
    public b.d.f.j.a_2<TextMessage> items = (b.d.f.j.a_2<TextMessage>) (b.d.f.j.a_2) q.d;

    static {
        defaultInstance.d();
    }

    @Override
    public final Object a(i.j methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return defaultInstance;
            }
            case 1: {
                i.k visitor = (i.k) arg0;
                VideoData other = (VideoData) arg1;
                // Each field goes through visitor.a with a presence flag per side: non-empty for
                // strings and non-zero for numbers, so a sizeBytes of 0 counts as absent.
                title = visitor.a(!title.isEmpty(), title, !other.title.isEmpty(), other.title);
                url = visitor.a(!url.isEmpty(), url, !other.url.isEmpty(), other.url);
                sizeBytes = visitor.a(sizeBytes != 0, sizeBytes, other.sizeBytes != 0, other.sizeBytes);
                thumbnail = visitor.a(!thumbnail.isEmpty(), thumbnail, !other.thumbnail.isEmpty(), other.thumbnail);
                lengthSeconds = visitor.a(lengthSeconds != 0, lengthSeconds, other.lengthSeconds != 0, other.lengthSeconds);
                views = visitor.a(views != 0, views, other.views != 0, other.views);
                author = visitor.a(!author.isEmpty(), author, !other.author.isEmpty(), other.author);
                likes = visitor.a(!likes.isEmpty(), likes, !other.likes.isEmpty(), other.likes);
                shares = visitor.a(!shares.isEmpty(), shares, !other.shares.isEmpty(), other.shares);
                category = visitor.a(!category.isEmpty(), category, !other.category.isEmpty(), other.category);
                description = visitor.a(!description.isEmpty(), description, !other.description.isEmpty(), other.description);
                rating = visitor.a(rating != 0, rating, other.rating != 0, other.rating);
                // The list is passed whole, without presence flags.
                items = visitor.a(items, other.items);
                // This is a reference comparison, so the OR applies only for that one visitor
                // object.
                if (visitor == i.i_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                b.d.f.e_2 input = (b.d.f.e_2) arg0;
                b.d.f.g_2 extensionRegistry = (b.d.f.g_2) arg1;
                boolean done = false;
                // Reads tags until 0, or until input.e(tag) returns false for an unmatched tag; a
                // repeated tag for a single-value field overwrites the earlier value.
                while (!done) {
                    try {
                        int tag = input.i();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                title = input.h();
                                break;
                            case 18:
                                url = input.h();
                                break;
                            case 24:
                                sizeBytes = input.e();
                                break;
                            case 34:
                                thumbnail = input.h();
                                break;
                            case 40:
                                lengthSeconds = input.e();
                                break;
                            case 48:
                                views = input.e();
                                break;
                            case 58:
                                author = input.h();
                                break;
                            case 66:
                                likes = input.h();
                                break;
                            case 74:
                                shares = input.h();
                                break;
                            case 82:
                                category = input.h();
                                break;
                            case 90:
                                description = input.h();
                                break;
                            case 96:
                                rating = input.d();
                                break;
                            case 106:
                                // Each tag 106 parses one TextMessage and appends it, keeping
                                // input order; i.a(items) is swapped in first whenever the list's
                                // b flag is false, as it is after case 3.
                                if (!((b.d.f.c_2) items).b) {
                                    items = i.a(items);
                                }
                                items.add(input.a(TextMessage.defaultInstance.c(), extensionRegistry));
                                break;
                            default:
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (b.d.f.k e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOExceptions become b.d.f.k with the same message, and both kinds leave
                        // wrapped in RuntimeException.
                        throw new RuntimeException(new b.d.f.k(e.getMessage()));
                    }
                }
                break;
            }
            // Clears the list's b flag, so the next tag-106 read replaces items through i.a before
            // adding.
            case 3: {
                ((b.d.f.c_2) items).b = false;
                return null;
            }
            case 4: {
                return new VideoData();
            }
            case 5: {
                return new VideoDataBuilder(null);
            }
            case 6: {
                break;
            }
            case 7: {
                if (parser == null) {
                    synchronized (VideoData.class) {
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
        // Cases 2 and 6 end here and return the default instance; values parsed in case 2 stay in
        // this instance's fields.
        return defaultInstance;
    }

    public static final class VideoDataBuilder extends i.b_2<VideoData, VideoDataBuilder> implements VideoDataOrBuilder {
        public VideoDataBuilder(ProtoSwitchMap switchMap) {
            super(defaultInstance);
        }

    }
}
