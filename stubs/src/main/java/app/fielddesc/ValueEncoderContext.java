/*
 * Stand-in for Firebase encoders' ValueEncoderContext, the context ValueEncoder writes to.
 */
package app.fielddesc;

public interface ValueEncoderContext {
}
