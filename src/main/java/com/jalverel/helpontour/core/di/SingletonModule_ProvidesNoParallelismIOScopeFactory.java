/*
 * Yields the NoParallelismIOScope from the SingletonModule singleton on each get(), through one
 * shared factory instance created lazily by the holder class.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.NoParallelismIOScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesNoParallelismIOScopeFactory implements Factory<NoParallelismIOScope> {
  @Override
  public NoParallelismIOScope get() {
    return providesNoParallelismIOScope();
  }

  public static SingletonModule_ProvidesNoParallelismIOScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoParallelismIOScope providesNoParallelismIOScope() {
    // The module is called again on every request, so whether callers share one scope depends on
    // what the module returns; a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesNoParallelismIOScope());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesNoParallelismIOScopeFactory INSTANCE = new SingletonModule_ProvidesNoParallelismIOScopeFactory();
  }
}
