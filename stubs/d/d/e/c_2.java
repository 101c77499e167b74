// Stand-in for protobuf-lite's AbstractProtobufList: a repeated-field list with a mutable flag.
package d.d.e;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements k.a_2<E> {
    /** True while the list may be changed; false once frozen (or for the shared empty list). */
    public boolean b = true;

    /** Throws when the list is frozen. */
    protected void checkMutable() {
        if (!b) {
            throw new UnsupportedOperationException();
        }
    }
}
