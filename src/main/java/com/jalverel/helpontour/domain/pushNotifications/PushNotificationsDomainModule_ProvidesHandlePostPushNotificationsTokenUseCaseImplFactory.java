/*
 * Supplies HandlePostPushNotificationsTokenUseCase instances to Dagger by combining three
 * collaborators: a legacy preferences repository, a use case that fetches a push notifications
 * token and one that posts it. get() resolves all three from their providers and passes them to
 * PushNotificationsDomainModule's providesHandlePostPushNotificationsTokenUseCaseImpl, whose
 * result is checked for null. The two token use cases are themselves injected values, so resolving
 * them here may first trigger their own construction.
 */
package com.jalverel.helpontour.domain.pushNotifications;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsDomainModule_ProvidesHandlePostPushNotificationsTokenUseCaseImplFactory implements Factory<HandlePostPushNotificationsTokenUseCase> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  private final Provider<FetchPushNotificationsTokenUseCase> fetchPushNotificationsTokenUseCaseProvider;

  private final Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider;

  /**
   * The constructor only stores the three providers and resolves nothing, so this factory can be
   * created before its dependencies are ready.
   */
  public PushNotificationsDomainModule_ProvidesHandlePostPushNotificationsTokenUseCaseImplFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<FetchPushNotificationsTokenUseCase> fetchPushNotificationsTokenUseCaseProvider,
      Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider) {
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
    this.fetchPushNotificationsTokenUseCaseProvider = fetchPushNotificationsTokenUseCaseProvider;
    this.postPushNotificationsTokenUseCaseProvider = postPushNotificationsTokenUseCaseProvider;
  }

  @Override
  public HandlePostPushNotificationsTokenUseCase get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order the
    // module method takes them: preferences, then fetch, then post.
    return providesHandlePostPushNotificationsTokenUseCaseImpl(preferencesRepositoryInterfaceProvider.get(), fetchPushNotificationsTokenUseCaseProvider.get(), postPushNotificationsTokenUseCaseProvider.get());
  }

  public static PushNotificationsDomainModule_ProvidesHandlePostPushNotificationsTokenUseCaseImplFactory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider,
      Provider<FetchPushNotificationsTokenUseCase> fetchPushNotificationsTokenUseCaseProvider,
      Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider) {
    return new PushNotificationsDomainModule_ProvidesHandlePostPushNotificationsTokenUseCaseImplFactory(preferencesRepositoryInterfaceProvider, fetchPushNotificationsTokenUseCaseProvider, postPushNotificationsTokenUseCaseProvider);
  }

  public static HandlePostPushNotificationsTokenUseCase providesHandlePostPushNotificationsTokenUseCaseImpl(
      PreferencesRepositoryInterface preferencesRepositoryInterface,
      FetchPushNotificationsTokenUseCase fetchPushNotificationsTokenUseCase,
      PostPushNotificationsTokenUseCase postPushNotificationsTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(PushNotificationsDomainModule.INSTANCE.providesHandlePostPushNotificationsTokenUseCaseImpl(preferencesRepositoryInterface, fetchPushNotificationsTokenUseCase, postPushNotificationsTokenUseCase));
  }
}
