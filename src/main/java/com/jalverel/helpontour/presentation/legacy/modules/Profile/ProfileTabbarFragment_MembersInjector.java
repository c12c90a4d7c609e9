/*
 * Fills in the preferences repository on a profile tab bar fragment through Dagger's
 * members-injection contract. The injector keeps one provider for its whole lifetime. Each
 * injectMembers call asks that provider for a value and passes it to the static setter, which
 * assigns the fragment field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileTabbarFragment_MembersInjector implements MembersInjector<ProfileTabbarFragment> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public ProfileTabbarFragment_MembersInjector(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  public static MembersInjector<ProfileTabbarFragment> create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    return new ProfileTabbarFragment_MembersInjector(preferencesRepositoryInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileTabbarFragment instance) {
    // The provider is asked again on every call, so whether fragments share one repository depends
    // on how that provider was bound.
    injectPreferencesRepositoryInterface(instance, preferencesRepositoryInterfaceProvider.get());
  }

  public static void injectPreferencesRepositoryInterface(ProfileTabbarFragment instance,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    instance.preferencesRepositoryInterface = preferencesRepositoryInterface;
  }
}
