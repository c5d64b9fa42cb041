/*
 * Encoder whose context type is fixed to ValueEncoderContext.
 */
package app.fielddesc;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
