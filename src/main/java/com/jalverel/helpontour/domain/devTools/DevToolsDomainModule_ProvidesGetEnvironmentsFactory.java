/*
 * Supplies GetEnvironments to Dagger with no dependencies, so one factory instance is shared:
 * create() returns the holder's INSTANCE. Each get() still calls
 * DevToolsDomainModule.INSTANCE.providesGetEnvironments again.
 */
package com.jalverel.helpontour.domain.devTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevToolsDomainModule_ProvidesGetEnvironmentsFactory implements Factory<GetEnvironments> {
  @Override
  public GetEnvironments get() {
    return providesGetEnvironments();
  }

  public static DevToolsDomainModule_ProvidesGetEnvironmentsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetEnvironments providesGetEnvironments() {
    return Preconditions.checkNotNullFromProvides(DevToolsDomainModule.INSTANCE.providesGetEnvironments());
  }

  /**
   * The JVM initializes this on first access to INSTANCE, giving lazy, thread-safe creation of the
   * shared factory.
   */
  private static final class InstanceHolder {
    private static final DevToolsDomainModule_ProvidesGetEnvironmentsFactory INSTANCE = new DevToolsDomainModule_ProvidesGetEnvironmentsFactory();
  }
}
