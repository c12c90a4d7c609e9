/*
 * Stateless factory for the DispatcherProvider binding. get() defers to SingletonModule each time,
 * and create() returns the same instance, built on first use of InstanceHolder.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return providesDispatcherProvider();
  }

  public static SingletonModule_ProvidesDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider providesDispatcherProvider() {
    // Rejects a null result from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDispatcherProvider());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesDispatcherProviderFactory INSTANCE = new SingletonModule_ProvidesDispatcherProviderFactory();
  }
}
