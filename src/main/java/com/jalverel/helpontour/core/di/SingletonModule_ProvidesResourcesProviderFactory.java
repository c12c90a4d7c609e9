/*
 * Builds a ResourcesProvider from a Context. get() fetches the Context from its provider and
 * passes it to SingletonModule, which returns the ResourcesProvider.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.ResourcesProvider;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesResourcesProviderFactory implements Factory<ResourcesProvider> {
  /**
   * Kept because the binding depends on a Context. For the same reason, create() makes a new
   * factory each time instead of sharing one.
   */
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvidesResourcesProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return providesResourcesProvider(contextProvider.get());
  }

  public static SingletonModule_ProvidesResourcesProviderFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvidesResourcesProviderFactory(contextProvider);
  }

  public static ResourcesProvider providesResourcesProvider(Context context) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesResourcesProvider(context));
  }
}
