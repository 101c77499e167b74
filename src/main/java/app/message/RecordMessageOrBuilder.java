/*
 * Marker interface shared by RecordMessage and its Builder; it adds no members.
 */
package app.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordMessageOrBuilder extends MessageLiteOrBuilder {
}
