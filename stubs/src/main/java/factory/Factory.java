/*
 * Stand-in for Dagger's Factory: a Provider that builds its instance on get().
 */
package factory;

import provider.Provider;

public interface Factory<T> extends Provider<T> {
}
