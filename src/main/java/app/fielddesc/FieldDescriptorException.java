/*
 * Unchecked exception for field-descriptor errors, which can wrap the ClassCastException that
 * caused the failure.
 */
package app.fielddesc;

public final class FieldDescriptorException extends RuntimeException {
    public FieldDescriptorException(String message) {
        super(message);
    }

    public FieldDescriptorException(String message, ClassCastException cause) {
        super(message, cause);
    }
}
