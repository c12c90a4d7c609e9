/*
 * Factory for IsPermissionGrantedUseCase. get() fetches a Context from its provider and hands it
 * to UseCaseModule.isPermissionGrantedUseCase, caching neither.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_IsPermissionGrantedUseCaseFactory implements Factory<IsPermissionGrantedUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * Each create() call builds a new factory, because each one is tied to its own Context provider.
   */
  public UseCaseModule_IsPermissionGrantedUseCaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IsPermissionGrantedUseCase get() {
    return isPermissionGrantedUseCase(contextProvider.get());
  }

  public static UseCaseModule_IsPermissionGrantedUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new UseCaseModule_IsPermissionGrantedUseCaseFactory(contextProvider);
  }

  public static IsPermissionGrantedUseCase isPermissionGrantedUseCase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.isPermissionGrantedUseCase(context));
  }
}
