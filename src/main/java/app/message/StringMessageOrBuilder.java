/*
 * Marker interface shared by StringMessage and its Builder; it adds no members.
 */
package app.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StringMessageOrBuilder extends MessageLiteOrBuilder {
}
