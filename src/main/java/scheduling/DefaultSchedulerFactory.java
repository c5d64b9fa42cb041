/*
 * Builds a fresh DefaultScheduler on each get call, asking every provider for its dependency at
 * that moment rather than at construction. Whether those dependencies are shared between
 * schedulers depends on the providers.
 */
package scheduling;

import java.util.concurrent.Executor;

import backend.BackendRegistry;
import provider.Provider;
import factory.Factory;
import jobs.Uploader;
import persistence.EventStore;
import work.WorkScheduler;

public final class DefaultSchedulerFactory implements Factory {

  public final Provider<Executor> executorProvider;

  public final Provider<BackendRegistry> backendRegistryProvider;

  public final Provider<Uploader> uploaderProvider;

  public final Provider<EventStore> eventStoreProvider;

  public final Provider<WorkScheduler> workSchedulerProvider;

  @Override
  public final Object get() {
    // There is no caching here: each call builds a new scheduler and queries all five providers
    // again.
    return new DefaultScheduler(this.executorProvider.get(), this.backendRegistryProvider.get(), this.uploaderProvider.get(), this.eventStoreProvider.get(), this.workSchedulerProvider.get());
  }

  public DefaultSchedulerFactory(Provider executorProvider, Provider backendRegistryProvider, SchedulerFactory uploaderProvider, Provider eventStoreProvider, Provider workSchedulerProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.uploaderProvider = uploaderProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }
}
