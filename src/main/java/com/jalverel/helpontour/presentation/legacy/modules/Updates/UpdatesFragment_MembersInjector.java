/*
 * Sets the preferences repository and the user policy on an updates fragment for Dagger's members
 * injection. The injector keeps one provider per field. injectMembers fetches a value from each
 * provider and routes it through the matching static setter. Those setters can also be called
 * directly with values already in hand.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatesFragment_MembersInjector implements MembersInjector<UpdatesFragment> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  private final Provider<UserPolicyLegacy> userPolicyProvider;

  public UpdatesFragment_MembersInjector(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<UserPolicyLegacy> userPolicyProvider) {
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
    this.userPolicyProvider = userPolicyProvider;
  }

  public static MembersInjector<UpdatesFragment> create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<UserPolicyLegacy> userPolicyProvider) {
    return new UpdatesFragment_MembersInjector(preferencesRepositoryInterfaceProvider, userPolicyProvider);
  }

  @Override
  public void injectMembers(UpdatesFragment instance) {
    injectPreferencesRepositoryInterface(instance, preferencesRepositoryInterfaceProvider.get());
    // Order matters on failure: if the user policy provider throws, the repository has already
    // been assigned but the policy field has not.
    injectUserPolicy(instance, userPolicyProvider.get());
  }

  public static void injectPreferencesRepositoryInterface(UpdatesFragment instance,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    instance.preferencesRepositoryInterface = preferencesRepositoryInterface;
  }

  /**
   * Assigns directly with no null check, so passing null clears the field.
   */
  public static void injectUserPolicy(UpdatesFragment instance, UserPolicyLegacy userPolicy) {
    instance.userPolicy = userPolicy;
  }
}
