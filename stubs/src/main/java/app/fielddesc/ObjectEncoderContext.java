/*
 * Stand-in for Firebase encoders' ObjectEncoderContext, the context ObjectEncoder writes to.
 */
package app.fielddesc;

public interface ObjectEncoderContext {
}
