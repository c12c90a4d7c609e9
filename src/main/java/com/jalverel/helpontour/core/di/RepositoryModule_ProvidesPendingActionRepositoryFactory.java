/*
 * Factory that yields RepositoryModule's PendingActionRepository. It holds no state, so create()
 * hands out one shared instance from a holder class that is loaded on demand.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PendingActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesPendingActionRepositoryFactory implements Factory<PendingActionRepository> {
  @Override
  public PendingActionRepository get() {
    // Nothing is cached here: each get() yields a new repository.
    return providesPendingActionRepository();
  }

  public static RepositoryModule_ProvidesPendingActionRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingActionRepository providesPendingActionRepository() {
    // checkNotNullFromProvides throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPendingActionRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesPendingActionRepositoryFactory INSTANCE = new RepositoryModule_ProvidesPendingActionRepositoryFactory();
  }
}
