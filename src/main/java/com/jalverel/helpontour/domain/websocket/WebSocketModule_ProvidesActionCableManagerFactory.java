/*
 * Builds the ActionCableManager for dependency injection by passing five injected collaborators to
 * the providesActionCableManager method of WebSocketModule. A component creates the factory
 * through create with the five providers. Each get call then resolves every provider and passes
 * the results to the static providesActionCableManager, which delegates to
 * WebSocketModule.INSTANCE and rejects a null result. The factory keeps no manager of its own, so
 * nothing is reused from one get call to the next.
 */
package com.jalverel.helpontour.domain.websocket;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCase;
import com.jalverel.helpontour.domain.message.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebSocketModule_ProvidesActionCableManagerFactory implements Factory<ActionCableManager> {
  /**
   * Each field is a provider that is resolved only inside get, so building the factory creates no
   * dependency; one is created only when a manager is requested.
   */
  private final Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  private final Provider<GetGsonObjectUseCase> getGsonObjectUseCaseProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public WebSocketModule_ProvidesActionCableManagerFactory(
      Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<GetGsonObjectUseCase> getGsonObjectUseCaseProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.updateCurrentUserServiceProvider = updateCurrentUserServiceProvider;
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
    this.getGsonObjectUseCaseProvider = getGsonObjectUseCaseProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ActionCableManager get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, from
    // the user service to the dispatcher. A provider that throws stops the call before the module
    // method runs.
    return providesActionCableManager(updateCurrentUserServiceProvider.get(), preferencesRepositoryInterfaceProvider.get(), getGsonObjectUseCaseProvider.get(), messagesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static WebSocketModule_ProvidesActionCableManagerFactory create(
      Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<GetGsonObjectUseCase> getGsonObjectUseCaseProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new WebSocketModule_ProvidesActionCableManagerFactory(updateCurrentUserServiceProvider, preferencesRepositoryInterfaceProvider, getGsonObjectUseCaseProvider, messagesRepositoryProvider, dispatcherProvider);
  }

  /**
   * Can be called without providers, using ready objects. Preconditions.checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null, so callers never receive a
   * null manager.
   */
  public static ActionCableManager providesActionCableManager(
      UpdateCurrentUserService updateCurrentUserService,
      PreferencesRepositoryInterface preferencesRepositoryInterface,
      GetGsonObjectUseCase getGsonObjectUseCase, MessagesRepository messagesRepository,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.providesActionCableManager(updateCurrentUserService, preferencesRepositoryInterface, getGsonObjectUseCase, messagesRepository, dispatcherProvider));
  }
}
