// Stand-in for protobuf-lite's Parser: reads one message of type T from the input.
package d.d.e;

public interface q<T> {
    T a(f_2 input, h_2 registry) throws l;
}
