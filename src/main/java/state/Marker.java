/*
 * Empty interface declaring no methods, so implementing it costs nothing.
 */
package state;

public interface Marker {}
