/*
 * Produces the GetGsonObjectUseCase object by delegating to the SingletonModule singleton each
 * time get() runs, and a single stateless factory instance is shared.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesGsonClassFactory implements Factory<GetGsonObjectUseCase> {
  @Override
  public GetGsonObjectUseCase get() {
    return providesGsonClass();
  }

  public static SingletonModule_ProvidesGsonClassFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetGsonObjectUseCase providesGsonClass() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesGsonClass());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesGsonClassFactory INSTANCE = new SingletonModule_ProvidesGsonClassFactory();
  }
}
