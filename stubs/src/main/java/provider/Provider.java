/*
 * Stand-in for javax.inject.Provider as the datatransport runtime uses it: supplies an instance.
 */
package provider;

public interface Provider<T> {
    T get();
}
