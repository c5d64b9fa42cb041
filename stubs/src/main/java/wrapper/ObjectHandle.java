/*
 * Stand-in for Play services' ObjectWrapper: holds an object handed across the measurement service
 * interface.
 */
package wrapper;

public final class ObjectHandle<T> {
    /**
     * Read directly, unlike ObjectWrapper, which is unwrapped statically.
     */
    public final T value;

    public ObjectHandle(T value) {
        this.value = value;
    }
}
