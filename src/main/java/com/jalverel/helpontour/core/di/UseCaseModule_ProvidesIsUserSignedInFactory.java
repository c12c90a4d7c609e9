/*
 * Stateless factory for IsUserSignedIn. get() asks UseCaseModule each time, and create() returns
 * one shared instance that the JVM builds once when InstanceHolder loads.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.sign.IsUserSignedIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesIsUserSignedInFactory implements Factory<IsUserSignedIn> {
  @Override
  public IsUserSignedIn get() {
    return providesIsUserSignedIn();
  }

  public static UseCaseModule_ProvidesIsUserSignedInFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsUserSignedIn providesIsUserSignedIn() {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesIsUserSignedIn());
  }

  private static final class InstanceHolder {
    private static final UseCaseModule_ProvidesIsUserSignedInFactory INSTANCE = new UseCaseModule_ProvidesIsUserSignedInFactory();
  }
}
