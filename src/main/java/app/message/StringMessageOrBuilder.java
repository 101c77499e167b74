package app.message;

import d.d.e.p;

/**
 * Read-side interface for StringMessage, shared by the message and its Builder.
 */
public interface StringMessageOrBuilder extends p {
}
