// Stand-in for protobuf-lite's ProtobufArrayList: an array-backed repeated-field list, plus the shared frozen empty list.
package d.d.e;

import java.util.ArrayList;
import java.util.List;

public final class r<E> extends c_2<E> {
    /** The shared empty list every repeated field starts out as; frozen. */
    public static final r<Object> d = new r<Object>(new ArrayList<Object>(0), false);

    public final List<E> items;

    public r(List<E> items, boolean mutable) {
        this.items = items;
        this.b = mutable;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        checkMutable();
        modCount++;
        return items.remove(index);
    }
}
