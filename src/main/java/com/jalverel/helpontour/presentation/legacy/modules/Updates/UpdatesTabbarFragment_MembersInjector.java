/*
 * Injects the preferences repository into an updates tab bar fragment under Dagger's
 * MembersInjector interface. Both create and the public constructor build an injector around a
 * single provider. injectMembers reads one value from that provider per call and hands it to the
 * static setter, which writes the field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatesTabbarFragment_MembersInjector implements MembersInjector<UpdatesTabbarFragment> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public UpdatesTabbarFragment_MembersInjector(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  public static MembersInjector<UpdatesTabbarFragment> create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    return new UpdatesTabbarFragment_MembersInjector(preferencesRepositoryInterfaceProvider);
  }

  @Override
  public void injectMembers(UpdatesTabbarFragment instance) {
    injectPreferencesRepositoryInterface(instance, preferencesRepositoryInterfaceProvider.get());
  }

  public static void injectPreferencesRepositoryInterface(UpdatesTabbarFragment instance,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    // No null check is made, so a provider that yields null leaves the field null.
    instance.preferencesRepositoryInterface = preferencesRepositoryInterface;
  }
}
