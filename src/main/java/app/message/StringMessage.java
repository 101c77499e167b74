/*
 * Wraps a single UTF-8 string, field 1, parsed from protobuf wire bytes; RecordMessage reads each
 * of its items through this type's parser. The lite runtime drives every operation through
 * dynamicMethod, and parsing fills value_ tag by tag until the input ends. With no list fields,
 * MAKE_IMMUTABLE has nothing to freeze.
 */
package app.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Single-string message built on the lite runtime base GeneratedMessageLite; every operation is
 * dispatched through dynamicMethod(), and the static DEFAULT_INSTANCE serves as prototype, parser
 * seed and empty value.
 */
public final class StringMessage extends GeneratedMessageLite<StringMessage, StringMessage.Builder> implements app.message.StringMessageOrBuilder {
    /**
     * Declared before DEFAULT_INSTANCE with no initializer, so it stays null until the first
     * GET_PARSER builds it under the class lock.
     */
    public static volatile Parser<StringMessage> PARSER;
    public static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    public String value_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public final static class Builder extends GeneratedMessageLite.Builder<StringMessage, Builder> implements app.message.StringMessageOrBuilder {
        private Builder() {
            super(StringMessage.DEFAULT_INSTANCE);
        }
    }

    // MessageLite also asks for the writing side; the app only ever parses these messages.
    @Override
    public void writeTo(CodedOutputStream output) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StringMessage();
            case IS_INITIALIZED:
                // A non-null result marks every instance as initialized; no field is checked.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                StringMessage other = (StringMessage) arg1;
                // With the merge visitor, a non-empty other.value_ replaces this one, and an empty
                // one keeps the current value.
                this.value_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 (end of input) falls through to done = true. Tag 10, field 1
                        // length-delimited, sets value_ and loops, so a repeated tag leaves the
                        // last string.
                        if (tag != 0) {
                            if (tag == 10) {
                                this.value_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // unknown fields are skipped; stop when skipping fails
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached at the end of input or when skipField returns false.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures surface unchecked, with I/O errors wrapped as
                        // InvalidProtocolBufferException so callers see one failure type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Goes on to the trailing return; the parsed value is already on this instance.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field creates the parser only once across
                // threads.
                if (PARSER == null) {
                    synchronized (StringMessage.class) {
                        if (PARSER == null) {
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
}
