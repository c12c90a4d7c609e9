/*
 * Dagger factory for Is237GlobalApp; it has no inputs, so create hands back one instance held in a
 * nested class and made on first use, while each get asks the module for a new object.
 */
package com.jalverel.helpontour.domain.buildconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvidesIs237GlobalAppFactory implements Factory<Is237GlobalApp> {
  @Override
  public Is237GlobalApp get() {
    return providesIs237GlobalApp();
  }

  public static BuildConfigModule_ProvidesIs237GlobalAppFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Is237GlobalApp providesIs237GlobalApp() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(BuildConfigModule.INSTANCE.providesIs237GlobalApp());
  }

  private static final class InstanceHolder {
    private static final BuildConfigModule_ProvidesIs237GlobalAppFactory INSTANCE = new BuildConfigModule_ProvidesIs237GlobalAppFactory();
  }
}
