// Stand-in for protobuf-lite's MessageLiteOrBuilder: the read side shared by messages and their builders.
package d.d.e;

public interface p {
}
