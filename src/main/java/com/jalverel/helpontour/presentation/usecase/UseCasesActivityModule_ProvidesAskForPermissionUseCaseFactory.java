/*
 * Dagger factory for AskForPermissionUseCase: get asks the activity provider for the activity each
 * time and passes it to the module's method. checkNotNullFromProvides throws a
 * NullPointerException if that method returns null.
 */
package com.jalverel.helpontour.presentation.usecase;

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;

import androidx.fragment.app.FragmentActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesActivityModule_ProvidesAskForPermissionUseCaseFactory implements Factory<AskForPermissionUseCase> {
  private final Provider<FragmentActivity> activityProvider;

  public UseCasesActivityModule_ProvidesAskForPermissionUseCaseFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AskForPermissionUseCase get() {
    // Nothing is cached, so each call builds a new use case.
    return providesAskForPermissionUseCase(activityProvider.get());
  }

  public static UseCasesActivityModule_ProvidesAskForPermissionUseCaseFactory create(
      Provider<FragmentActivity> activityProvider) {
    return new UseCasesActivityModule_ProvidesAskForPermissionUseCaseFactory(activityProvider);
  }

  public static AskForPermissionUseCase providesAskForPermissionUseCase(FragmentActivity activity) {
    return Preconditions.checkNotNullFromProvides(UseCasesActivityModule.INSTANCE.providesAskForPermissionUseCase(activity));
  }
}
