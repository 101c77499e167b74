/*
 * Holds one media record parsed from protobuf wire bytes on the lite runtime: twelve scalar fields
 * and a repeated list of StringMessage entries. parseFrom hands a byte array to
 * GeneratedMessageLite.parsePartialFrom, which reaches dynamicMethod with MERGE_FROM_STREAM to
 * fill a new instance field by field, one tag at a time. DEFAULT_INSTANCE is the shared prototype:
 * it seeds the parser and the builder, and the static block freezes it, which makes its items_
 * list unmodifiable. Writing is not supported, so these objects only carry data that has been
 * read.
 */
package app.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Media record message: twelve scalar fields plus a repeated list of StringMessage items, all
 * routed through dynamicMethod().
 */
public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordMessage.Builder> implements app.message.RecordMessageOrBuilder {
    /**
     * Created before the static block runs; it is the empty value returned by GET_DEFAULT_INSTANCE
     * and the seed for every parser and builder.
     */
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    /**
     * Built lazily on the first GET_PARSER; volatile so the double-checked locking there hands
     * other threads a fully constructed parser.
     */
    public static volatile Parser<RecordMessage> PARSER = null;
    public int bitField0_;
    /**
     * Scalar fields start at the proto3 defaults of 0 or the empty string, and VISIT treats those
     * defaults as absent.
     */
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
     * Starts out as the shared empty list of emptyProtobufList(); it must be copied before the
     * first add (see tag 106).
     */
    public Internal.ProtobufList<StringMessage> items_ = emptyProtobufList();

    /**
     * Builders exist only through NEW_BUILDER, because the constructor is private, and they start
     * from DEFAULT_INSTANCE as their prototype.
     */
    public final static class Builder extends GeneratedMessageLite.Builder<RecordMessage, Builder> implements app.message.RecordMessageOrBuilder {
        private Builder() {
            super(RecordMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // Freezes the prototype once, at class load; through MAKE_IMMUTABLE this makes its items_
        // list unmodifiable, so a parse that adds items must copy the list first.
        DEFAULT_INSTANCE.makeImmutable();
    }

    // MessageLite also asks for the writing side; the app only ever parses these messages.
    @Override
    public void writeTo(CodedOutputStream output) {
        throw new UnsupportedOperationException();
    }

    /**
     * Also throws, so any library path that needs the encoded size, toByteArray included, fails.
     */
    @Override
    public int getSerializedSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The lite runtime calls this single dispatch point for every message operation; arg0 and
        // arg1 mean different things in each case, as the casts below show.
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                // Returns a non-null value without inspecting any field; the lite runtime reads a
                // non-null result as initialized, so the isInitialized check in parseFrom does not
                // reject a parsed record.
                return DEFAULT_INSTANCE;
            case VISIT:
                // arg0 is the visitor and arg1 the message visited against; a scalar counts as
                // present only when it is non-empty or non-zero. With the merge visitor a present
                // value in other wins, so merging a name_ of "b" into "a" gives "b", while an
                // empty other.name_ keeps "a".
                RecordMessage other = (RecordMessage) arg1;
                this.name_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.path_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                this.duration_ = ((GeneratedMessageLite.Visitor) arg0).visitLong(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.mimeType_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.mimeType_.isEmpty(), this.mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
                this.dateAdded_ = ((GeneratedMessageLite.Visitor) arg0).visitLong(this.dateAdded_ != 0, this.dateAdded_, other.dateAdded_ != 0, other.dateAdded_);
                this.dateModified_ = ((GeneratedMessageLite.Visitor) arg0).visitLong(this.dateModified_ != 0, this.dateModified_, other.dateModified_ != 0, other.dateModified_);
                this.folder_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.folder_.isEmpty(), this.folder_, !other.folder_.isEmpty(), other.folder_);
                this.thumbnail_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.thumbnail_.isEmpty(), this.thumbnail_, !other.thumbnail_.isEmpty(), other.thumbnail_);
                this.location_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.location_.isEmpty(), this.location_, !other.location_.isEmpty(), other.location_);
                this.note_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                this.description_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.orientation_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(this.orientation_ != 0, this.orientation_, other.orientation_ != 0, other.orientation_);
                // Lists are visited without presence flags; with the merge visitor the other
                // list's items are appended to this one.
                this.items_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.items_, other.items_);
                // Presence bits are combined only when the visitor is MergeFromVisitor.INSTANCE;
                // other visitors leave bitField0_ as it was.
                if (arg0 == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input stream and arg1 the extension registry passed on to nested
                // StringMessage parses. Each pass of the loop reads one tag, which encodes the
                // field number times eight plus the wire type.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited): 1 * 8 + 2.
                            // Strings must be valid UTF-8, or the read throws
                            // InvalidProtocolBufferException.
                            case 10:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.path_ = input.readStringRequireUtf8();
                                break;
                            // 24 is field 3 with wire type 0 (varint): 3 * 8 + 0.
                            case 24:
                                // readInt64() reads a 64-bit varint for the long fields and
                                // readInt32() a 32-bit one for orientation.
                                this.duration_ = input.readInt64();
                                break;
                            case 34:
                                this.mimeType_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.dateAdded_ = input.readInt64();
                                break;
                            case 48:
                                this.dateModified_ = input.readInt64();
                                break;
                            case 58:
                                this.folder_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.thumbnail_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.location_ = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.note_ = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.description_ = input.readStringRequireUtf8();
                                break;
                            // 96 is field 12 as a varint: 12 * 8 + 0. A repeated tag overwrites
                            // the field, so for every scalar field the last value in the stream
                            // wins.
                            case 96:
                                this.orientation_ = input.readInt32();
                                break;
                            // 106 is field 13, length-delimited: 13 * 8 + 2. Each occurrence
                            // appends one StringMessage, so items keep stream order and duplicates
                            // stay.
                            case 106:
                                // Copy on write: a list that is not modifiable (the shared empty
                                // list, or one frozen by MAKE_IMMUTABLE) is replaced by a mutable
                                // copy before adding.
                                if (!this.items_.isModifiable()) {
                                    this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                }
                                // readMessage confines the nested parse to the entry's length
                                // prefix and fills a new StringMessage through that type's parser.
                                this.items_.add(input.readMessage(StringMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            default:
                                // unknown fields are skipped; stop when skipping fails
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as an unchecked RuntimeException wrapping an
                        // InvalidProtocolBufferException; plain I/O errors are wrapped the same
                        // way, keeping their message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Goes on to the final return of DEFAULT_INSTANCE; the parsed fields are already
                // on this instance.
                break;
            case MAKE_IMMUTABLE:
                // Freezes only the list; the strings and primitives need no freezing.
                this.items_.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second check inside the lock stops two threads from both
                // creating one.
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
                        if (PARSER == null) {
                            // The parser builds new instances from DEFAULT_INSTANCE and fills them
                            // through this same method.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
     * Parses a whole byte array; newInstance sets the length as the limit so reading stops at the
     * array end.
     */
    public static RecordMessage parseFrom(byte[] data) {
        try {
            // Reads the whole array. On an empty array the first readTag returns 0, and the result
            // has every field at its default.
            CodedInputStream input = CodedInputStream.newInstance(data, 0, data.length);
            RecordMessage message = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input);
            // Throws if parsing stopped on an end-group tag rather than at the end of input.
            input.checkLastTagWas(0);
            if (!message.isInitialized()) {
                throw new UninitializedMessageException(message).asInvalidProtocolBufferException();
            }
            return message;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked after
        // erasure, so any Throwable passes through; the RuntimeException return type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
