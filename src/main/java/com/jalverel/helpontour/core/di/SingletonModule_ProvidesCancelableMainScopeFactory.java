/*
 * Stateless factory that asks SingletonModule for a CancelableMainScope on every get() and keeps
 * nothing between calls. create() reuses a single instance kept in a holder class.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesCancelableMainScopeFactory implements Factory<CancelableMainScope> {
  @Override
  public CancelableMainScope get() {
    return providesCancelableMainScope();
  }

  public static SingletonModule_ProvidesCancelableMainScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelableMainScope providesCancelableMainScope() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at the
    // point of provision.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesCancelableMainScope());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesCancelableMainScopeFactory INSTANCE = new SingletonModule_ProvidesCancelableMainScopeFactory();
  }
}
