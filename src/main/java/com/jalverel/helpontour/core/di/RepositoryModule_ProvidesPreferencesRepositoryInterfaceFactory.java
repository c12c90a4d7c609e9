/*
 * Stateless factory for the preferences binding. create() always returns the one instance built
 * when InstanceHolder is first loaded.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesPreferencesRepositoryInterfaceFactory implements Factory<PreferencesRepositoryInterface> {
  @Override
  public PreferencesRepositoryInterface get() {
    // Every get() returns the same App.preferencesRepository, because RepositoryModule returns
    // that companion value rather than building one.
    return providesPreferencesRepositoryInterface();
  }

  public static RepositoryModule_ProvidesPreferencesRepositoryInterfaceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesRepositoryInterface providesPreferencesRepositoryInterface() {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPreferencesRepositoryInterface());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesPreferencesRepositoryInterfaceFactory INSTANCE = new RepositoryModule_ProvidesPreferencesRepositoryInterfaceFactory();
  }
}
