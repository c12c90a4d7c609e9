/*
 * Supplies a ClearMessagesUseCase for dependency injection: get() pulls a MessagesRepository from
 * the stored Provider and hands it to MessageDomainModule.INSTANCE.clearMessagesUseCase, and a
 * null from that module method is rejected.
 */
package com.jalverel.helpontour.domain.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDomainModule_ClearMessagesUseCaseFactory implements Factory<ClearMessagesUseCase> {
  /**
   * Kept as a Provider so the repository is not requested when the factory is built, only when
   * get() runs.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessageDomainModule_ClearMessagesUseCaseFactory(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public ClearMessagesUseCase get() {
    // Every call asks the Provider anew and reruns the module method; any reuse of instances
    // depends on that Provider and module.
    return clearMessagesUseCase(messagesRepositoryProvider.get());
  }

  public static MessageDomainModule_ClearMessagesUseCaseFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessageDomainModule_ClearMessagesUseCaseFactory(messagesRepositoryProvider);
  }

  public static ClearMessagesUseCase clearMessagesUseCase(MessagesRepository messagesRepository) {
    return Preconditions.checkNotNullFromProvides(MessageDomainModule.INSTANCE.clearMessagesUseCase(messagesRepository));
  }
}
