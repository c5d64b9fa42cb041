/*
 * Stand-in for Firebase encoders' Encoder: encodes a value into a context (ObjectEncoder and
 * ValueEncoder fix the context type); no encode call is made in this app.
 */
package app.fielddesc;

/**
 * Declares no encode method, unlike Firebase encoders' Encoder, which does.
 */
public interface Encoder<T, C> {
}
