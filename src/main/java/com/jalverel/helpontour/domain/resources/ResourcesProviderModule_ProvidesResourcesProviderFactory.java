/*
 * Supplies ResourceProvider instances to Dagger by resolving an Android Context from its provider
 * and passing it to ResourcesProviderModule.providesResourcesProvider.
 */
package com.jalverel.helpontour.domain.resources;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesProviderModule_ProvidesResourcesProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public ResourcesProviderModule_ProvidesResourcesProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // The Context is looked up on each get() call, so which Context is used depends entirely on
    // how the Context binding is declared.
    return providesResourcesProvider(contextProvider.get());
  }

  public static ResourcesProviderModule_ProvidesResourcesProviderFactory create(
      Provider<Context> contextProvider) {
    return new ResourcesProviderModule_ProvidesResourcesProviderFactory(contextProvider);
  }

  public static ResourceProvider providesResourcesProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(ResourcesProviderModule.INSTANCE.providesResourcesProvider(context));
  }
}
