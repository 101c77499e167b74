// Stand-in for protobuf-lite's Internal: holds the list type of repeated fields.
package d.d.e;

import java.util.List;

public final class k {
    /** Stand-in for Internal.ProtobufList: the list a repeated field is held in. */
    public interface a_2<E> extends List<E> {
    }
}
