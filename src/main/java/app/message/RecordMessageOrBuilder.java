package app.message;

import d.d.e.p;

/**
 * Read-side interface for RecordMessage and its Builder.
 */
public interface RecordMessageOrBuilder extends p {
}
