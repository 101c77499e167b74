// Stand-in for protobuf-lite's GeneratedMessageLite: the message base whose work is all dispatched through the
// message's own a(method, arg0, arg1).
package d.d.e;

import java.util.ArrayList;

public abstract class j<M extends j<M, B>, B extends j.b_2<M, B>> implements p {

    /** The operations a message answers in a(method, arg0, arg1). */
    public enum j_2 {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Visitor of VISIT: given both sides of each field, returns the value to keep. */
    public interface k {
        String a(boolean thisSet, String thisValue, boolean otherSet, String otherValue);

        long a(boolean thisSet, long thisValue, boolean otherSet, long otherValue);

        int a(boolean thisSet, int thisValue, boolean otherSet, int otherValue);

        <T> d.d.e.k.a_2<T> a(d.d.e.k.a_2<T> thisList, d.d.e.k.a_2<T> otherList);
    }

    /** The merge visitor: a set field of the other message wins, lists are joined. */
    public static class i implements k {
        public static final i a = new i();

        public String a(boolean thisSet, String thisValue, boolean otherSet, String otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        public long a(boolean thisSet, long thisValue, boolean otherSet, long otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        public int a(boolean thisSet, int thisValue, boolean otherSet, int otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        public <T> d.d.e.k.a_2<T> a(d.d.e.k.a_2<T> thisList, d.d.e.k.a_2<T> otherList) {
            int size = thisList.size();
            if (size > 0 && otherList.size() > 0) {
                if (!((d.d.e.c_2) thisList).b) {
                    thisList = j.a(thisList);
                }
                thisList.addAll(otherList);
            }
            return size > 0 ? thisList : otherList;
        }
    }

    /** Builder base, holding the message type's default instance. */
    public static abstract class b_2<M extends j<M, B>, B extends b_2<M, B>> implements p {
        public final M defaultInstance;

        protected b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** The parser of one message type, seeded with its default instance. */
    public static class c_2<T extends j<T, ?>> implements q<T> {
        public final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public T a(f_2 input, h_2 registry) throws l {
            return j.a(defaultInstance, input, registry);
        }
    }

    public abstract Object a(j_2 method, Object arg0, Object arg1);

    /** makeImmutable: freezes the message's lists. */
    public void a() {
        a(j_2.MAKE_IMMUTABLE, null, null);
    }

    /** getParserForType. */
    @SuppressWarnings("unchecked")
    public final q<M> d() {
        return (q<M>) a(j_2.GET_PARSER, null, null);
    }

    /** mutableCopy: a new changeable list holding the same items. */
    public static <E> d.d.e.k.a_2<E> a(d.d.e.k.a_2<E> list) {
        return new r<E>(new ArrayList<E>(list), true);
    }

    /** parsePartialFrom: a new message merged from the input, then frozen; a parse failure surfaces as l. */
    @SuppressWarnings("unchecked")
    public static <T extends j<T, ?>> T a(T defaultInstance, f_2 input, h_2 registry) throws l {
        T message = (T) defaultInstance.a(j_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.a(j_2.MERGE_FROM_STREAM, input, registry);
            message.a();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof l) {
                throw (l) e.getCause();
            }
            throw e;
        }
        return message;
    }

    /** checkMessageInitialized: throws when the message says it is not initialized. */
    public static j<?, ?> a(j<?, ?> message) throws l {
        if (message != null && message.a(j_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            throw new l("Message was missing required fields.");
        }
        return message;
    }
}
