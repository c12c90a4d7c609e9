/*
 * Fills the two injected fields of a MainActivity. injectMembers resolves both providers once per
 * call and sets the permission use case before the preferences repository. Each static inject
 * method writes a single field and can be used on its own with a ready object.
 */
package com.jalverel.helpontour.presentation.features.main;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  /**
   * Provider parameters are matched by position: the permission use case provider comes first and
   * the preferences provider second. create uses the same order.
   */
  public MainActivity_MembersInjector(
      Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.askForPermissionUseCaseProvider = askForPermissionUseCaseProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    return new MainActivity_MembersInjector(askForPermissionUseCaseProvider, preferencesRepositoryInterfaceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The fields are set in this order, so if the first provider throws, the second field stays
    // unset.
    injectAskForPermissionUseCase(instance, askForPermissionUseCaseProvider.get());
    injectPreferencesRepositoryInterface(instance, preferencesRepositoryInterfaceProvider.get());
  }

  public static void injectAskForPermissionUseCase(MainActivity instance,
      AskForPermissionUseCase askForPermissionUseCase) {
    instance.askForPermissionUseCase = askForPermissionUseCase;
  }

  public static void injectPreferencesRepositoryInterface(MainActivity instance,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    // This is a plain field write with no null check, so a null argument is stored as it is.
    instance.preferencesRepositoryInterface = preferencesRepositoryInterface;
  }
}
