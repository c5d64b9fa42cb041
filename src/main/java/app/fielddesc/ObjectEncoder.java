/*
 * Encoder whose context type is fixed to ObjectEncoderContext.
 */
package app.fielddesc;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
