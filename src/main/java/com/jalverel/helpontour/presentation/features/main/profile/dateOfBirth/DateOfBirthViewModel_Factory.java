/*
 * Builds DateOfBirthViewModel objects for Dagger's dependency graph. The constructor or create
 * stores one Provider for each view model dependency. Each get call asks every provider for a
 * value and passes them to newInstance, which calls the view model constructor, so every get
 * returns a new view model. Whether its dependencies are also new each time depends on how each
 * Provider is scoped. Callers that already hold the dependencies can call newInstance directly and
 * skip the providers.
 */
package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.domain.configuration.profile.dateOfBirth.GetDateOfBirthConfigUseCase;
import com.jalverel.helpontour.domain.dateOfBirth.GetDateOfBirthUseCase;
import com.jalverel.helpontour.domain.dateOfBirth.GetDaysForMonthUseCase;
import com.jalverel.helpontour.domain.dateOfBirth.ValidateDateUseCase;
import com.jalverel.helpontour.domain.user.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, this is the object the injection graph calls get on whenever a
 * DateOfBirthViewModel is requested.
 */
public final class DateOfBirthViewModel_Factory implements Factory<DateOfBirthViewModel> {
  /**
   * No provider is queried until get runs, so creating the factory creates none of the use cases
   * or helpers.
   */
  private final Provider<GetDateOfBirthConfigUseCase> getDateOfBirthConfigUseCaseProvider;

  private final Provider<GetDateOfBirthUseCase> getDateOfBirthUseCaseProvider;

  private final Provider<GetDaysForMonthUseCase> getDaysForMonthUseCaseProvider;

  private final Provider<ValidateDateUseCase> validateDateUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The providers are not checked for null here, so a null provider only fails later, when get
   * dereferences it.
   */
  public DateOfBirthViewModel_Factory(
      Provider<GetDateOfBirthConfigUseCase> getDateOfBirthConfigUseCaseProvider,
      Provider<GetDateOfBirthUseCase> getDateOfBirthUseCaseProvider,
      Provider<GetDaysForMonthUseCase> getDaysForMonthUseCaseProvider,
      Provider<ValidateDateUseCase> validateDateUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getDateOfBirthConfigUseCaseProvider = getDateOfBirthConfigUseCaseProvider;
    this.getDateOfBirthUseCaseProvider = getDateOfBirthUseCaseProvider;
    this.getDaysForMonthUseCaseProvider = getDaysForMonthUseCaseProvider;
    this.validateDateUseCaseProvider = validateDateUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DateOfBirthViewModel get() {
    // Java evaluates the arguments left to right, so providers are queried in the view model
    // constructor's parameter order. If one throws, the providers after it are never queried and
    // no view model is built.
    return newInstance(getDateOfBirthConfigUseCaseProvider.get(), getDateOfBirthUseCaseProvider.get(), getDaysForMonthUseCaseProvider.get(), validateDateUseCaseProvider.get(), updateUserUseCaseProvider.get(), handleLoggingUseCaseProvider.get(), resourcesProvider.get(), dispatcherProvider.get());
  }

  /**
   * Does the same as the constructor, with the same parameter order. Every parameter has a
   * distinct Provider type, so passing arguments in the wrong order fails to compile.
   */
  public static DateOfBirthViewModel_Factory create(
      Provider<GetDateOfBirthConfigUseCase> getDateOfBirthConfigUseCaseProvider,
      Provider<GetDateOfBirthUseCase> getDateOfBirthUseCaseProvider,
      Provider<GetDaysForMonthUseCase> getDaysForMonthUseCaseProvider,
      Provider<ValidateDateUseCase> validateDateUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DateOfBirthViewModel_Factory(getDateOfBirthConfigUseCaseProvider, getDateOfBirthUseCaseProvider, getDaysForMonthUseCaseProvider, validateDateUseCaseProvider, updateUserUseCaseProvider, handleLoggingUseCaseProvider, resourcesProvider, dispatcherProvider);
  }

  /**
   * Passes the given objects straight to the view model constructor with no provider lookup and no
   * null checks.
   */
  public static DateOfBirthViewModel newInstance(
      GetDateOfBirthConfigUseCase getDateOfBirthConfigUseCase,
      GetDateOfBirthUseCase getDateOfBirthUseCase,
      GetDaysForMonthUseCase getDaysForMonthUseCase, ValidateDateUseCase validateDateUseCase,
      UpdateUserUseCase updateUserUseCase, HandleLoggingUseCase handleLoggingUseCase,
      ResourcesProvider resourcesProvider, DispatcherProvider dispatcherProvider) {
    return new DateOfBirthViewModel(getDateOfBirthConfigUseCase, getDateOfBirthUseCase, getDaysForMonthUseCase, validateDateUseCase, updateUserUseCase, handleLoggingUseCase, resourcesProvider, dispatcherProvider);
  }
}
