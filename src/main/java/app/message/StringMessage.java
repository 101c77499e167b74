package app.message;

import d.d.e.j;
import d.d.e.l;
import d.d.e.q;

import java.io.IOException;

/**
 * Single-string message built on the lite runtime base j; every operation is dispatched through
 * a(), and the static DEFAULT_INSTANCE serves as prototype, parser seed and empty value.
 */
public final class StringMessage extends j<StringMessage, StringMessage.Builder> implements app.message.StringMessageOrBuilder {
    public static volatile q<StringMessage> PARSER;
    public static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    public String value_ = "";

    static {
        DEFAULT_INSTANCE.a();
    }

    public final static class Builder extends j.b_2<StringMessage, Builder> implements app.message.StringMessageOrBuilder {
        private Builder() {
            super(StringMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object a(j.j_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StringMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                StringMessage other = (StringMessage) arg1;
                // Merge rule for the string: the visitor gets both values plus whether each
                // differs from the empty default, so an empty string counts as unset.
                this.value_ = ((j.k) arg0).a(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                return this;
            case MERGE_FROM_STREAM:
                d.d.e.f_2 input = (d.d.e.f_2) arg0;
                d.d.e.h_2 extensionRegistry = (d.d.e.h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.i();
                        // Tag 0 marks end of input; it and a failed skip both fall through to done
                        // = true.
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited string.
                            if (tag == 10) {
                                this.value_ = input.h();
                                continue;
                            }
                            // unknown fields are skipped; stop when skipping fails
                            if (input.e(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (l e) {
                        // Parse failures surface unchecked, with I/O errors wrapped as l so
                        // callers see one failure type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new l(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy init; PARSER is volatile so the second check sees a fully
                // built parser.
                if (PARSER == null) {
                    synchronized (StringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new j.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Operations that only mutate this instance (stream merge) fall out of the switch and
        // return the default as a placeholder.
        return DEFAULT_INSTANCE;
    }
}
