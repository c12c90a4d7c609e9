/*
 * Injects MessagingService. Each injectMembers call takes one PostPushNotificationsTokenUseCase
 * from its provider and writes it straight into the service's lateinit field.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider;

  public MessagingService_MembersInjector(
      Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider) {
    this.postPushNotificationsTokenUseCaseProvider = postPushNotificationsTokenUseCaseProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider) {
    return new MessagingService_MembersInjector(postPushNotificationsTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectPostPushNotificationsTokenUseCase(instance, postPushNotificationsTokenUseCaseProvider.get());
  }

  public static void injectPostPushNotificationsTokenUseCase(MessagingService instance,
      PostPushNotificationsTokenUseCase postPushNotificationsTokenUseCase) {
    // Direct field write. Until it happens, reading postPushNotificationsTokenUseCase throws
    // UninitializedPropertyAccessException, so onNewToken depends on
    // Hilt_MessagingService.onCreate having run this first.
    instance.postPushNotificationsTokenUseCase = postPushNotificationsTokenUseCase;
  }
}
