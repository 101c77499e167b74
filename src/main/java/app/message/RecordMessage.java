package app.message;

import d.d.e.j;
import d.d.e.l;
import d.d.e.q;
import d.d.e.r;

import java.io.IOException;

/**
 * Media record message: twelve scalar fields plus a repeated list of StringMessage items, all
 * routed through a().
 */
public final class RecordMessage extends j<RecordMessage, RecordMessage.Builder> implements app.message.RecordMessageOrBuilder {
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    public static volatile q<RecordMessage> PARSER = null;
    public int bitField0_;
    public long dateAdded_ = 0;
    public long dateModified_ = 0;
    public String description_ = "";
    public long duration_ = 0;
    public String folder_ = "";
    public String location_ = "";
    public String mimeType_ = "";
    public String name_ = "";
    public String note_ = "";
    public int orientation_ = 0;
    public String path_ = "";
    public String thumbnail_ = "";
    /**
     * Starts out as the shared empty list r.d; it must be copied before the first add (see tag
     * 106).
     */
    public d.d.e.k.a_2<StringMessage> items_ = (d.d.e.k.a_2<StringMessage>) (d.d.e.k.a_2) r.d;

    public final static class Builder extends j.b_2<RecordMessage, Builder> implements app.message.RecordMessageOrBuilder {
        private Builder() {
            super(RecordMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.a();
    }

    @Override
    public final Object a(j.j_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                RecordMessage other = (RecordMessage) arg1;
                this.name_ = ((j.k) arg0).a(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.path_ = ((j.k) arg0).a(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                // For numbers, zero counts as unset, so a real zero duration never overrides the
                // other side.
                this.duration_ = ((j.k) arg0).a(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.mimeType_ = ((j.k) arg0).a(!this.mimeType_.isEmpty(), this.mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
                this.dateAdded_ = ((j.k) arg0).a(this.dateAdded_ != 0, this.dateAdded_, other.dateAdded_ != 0, other.dateAdded_);
                this.dateModified_ = ((j.k) arg0).a(this.dateModified_ != 0, this.dateModified_, other.dateModified_ != 0, other.dateModified_);
                this.folder_ = ((j.k) arg0).a(!this.folder_.isEmpty(), this.folder_, !other.folder_.isEmpty(), other.folder_);
                this.thumbnail_ = ((j.k) arg0).a(!this.thumbnail_.isEmpty(), this.thumbnail_, !other.thumbnail_.isEmpty(), other.thumbnail_);
                this.location_ = ((j.k) arg0).a(!this.location_.isEmpty(), this.location_, !other.location_.isEmpty(), other.location_);
                this.note_ = ((j.k) arg0).a(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                this.description_ = ((j.k) arg0).a(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.orientation_ = ((j.k) arg0).a(this.orientation_ != 0, this.orientation_, other.orientation_ != 0, other.orientation_);
                // Lists are merged by the visitor as a whole rather than by the presence checks
                // used for the scalars.
                this.items_ = ((j.k) arg0).a(this.items_, other.items_);
                // Presence bits are combined only when the visitor is the j.i.a instance; other
                // visitors leave bitField0_ as it was.
                if (arg0 == j.i.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                d.d.e.f_2 input = (d.d.e.f_2) arg0;
                d.d.e.h_2 extensionRegistry = (d.d.e.h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.i();
                        // Each tag is field number << 3 | wire type: 10 is field 1 string, 24 is
                        // field 3 varint, 106 is field 13 length-delimited.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name_ = input.h();
                                break;
                            case 18:
                                this.path_ = input.h();
                                break;
                            case 24:
                                // e() reads a 64-bit varint for the long fields and d() a 32-bit
                                // one for orientation.
                                this.duration_ = input.e();
                                break;
                            case 34:
                                this.mimeType_ = input.h();
                                break;
                            case 40:
                                this.dateAdded_ = input.e();
                                break;
                            case 48:
                                this.dateModified_ = input.e();
                                break;
                            case 58:
                                this.folder_ = input.h();
                                break;
                            case 66:
                                this.thumbnail_ = input.h();
                                break;
                            case 74:
                                this.location_ = input.h();
                                break;
                            case 82:
                                this.note_ = input.h();
                                break;
                            case 90:
                                this.description_ = input.h();
                                break;
                            case 96:
                                this.orientation_ = input.d();
                                break;
                            case 106:
                                // Copy on write: a list whose flag b is false (the shared empty
                                // list, or one frozen by MAKE_IMMUTABLE) is replaced by a mutable
                                // copy before adding.
                                if (!((d.d.e.c_2) this.items_).b) {
                                    this.items_ = j.a(this.items_);
                                }
                                // Each repeated entry is parsed as a whole sub-message with
                                // StringMessage's parser; repeated tags append and never replace.
                                this.items_.add((StringMessage) input.a(StringMessage.DEFAULT_INSTANCE.d(), extensionRegistry));
                                break;
                            default:
                                // unknown fields are skipped; stop when skipping fails
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (l e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new l(e2.getMessage()));
                    }
                }
                break;
            case MAKE_IMMUTABLE:
                ((d.d.e.c_2) this.items_).b = false;
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
                        if (PARSER == null) {
                            PARSER = new j.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses a whole byte array; the length is set as the limit first so reading stops at the
     * array end.
     */
    public static RecordMessage parseFrom(byte[] data) {
        try {
            RecordMessage defaultInstance = RecordMessage.DEFAULT_INSTANCE;
            d.d.e.h_2 extensionRegistry = d.d.e.h_2.a();
            int length = data.length;
            d.d.e.f_2 input = new d.d.e.f_2(data, 0, length, false);
            try {
                input.b(length);
            } catch (l e) {
                throw new IllegalArgumentException(e);
            }
            j message = j.a(defaultInstance, input, extensionRegistry);
            // Checks that the last tag read was 0, i.e. input ended cleanly rather than mid-field.
            input.a(0);
            // Checks the result is initialized before returning it.
            j.a(message);
            return (RecordMessage) message;
        } catch (Throwable t) {
            // Every failure, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
