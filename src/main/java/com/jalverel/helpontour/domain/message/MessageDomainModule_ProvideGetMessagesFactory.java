/*
 * Supplies a GetMessagesUseCase for dependency injection by resolving a MessagesRepository from
 * its Provider at get() time and passing it to MessageDomainModule.INSTANCE.provideGetMessages.
 */
package com.jalverel.helpontour.domain.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDomainModule_ProvideGetMessagesFactory implements Factory<GetMessagesUseCase> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessageDomainModule_ProvideGetMessagesFactory(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessagesUseCase get() {
    return provideGetMessages(messagesRepositoryProvider.get());
  }

  public static MessageDomainModule_ProvideGetMessagesFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessageDomainModule_ProvideGetMessagesFactory(messagesRepositoryProvider);
  }

  /**
   * Static, so callers already holding a repository can skip the Provider;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static GetMessagesUseCase provideGetMessages(MessagesRepository messagesRepository) {
    return Preconditions.checkNotNullFromProvides(MessageDomainModule.INSTANCE.provideGetMessages(messagesRepository));
  }
}
