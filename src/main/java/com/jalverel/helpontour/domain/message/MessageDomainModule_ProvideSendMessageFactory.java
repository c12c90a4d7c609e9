/*
 * Supplies a SendMessageUseCase for dependency injection: create() wraps a MessagesRepository
 * Provider, and get() resolves it and delegates to
 * MessageDomainModule.INSTANCE.provideSendMessage.
 */
package com.jalverel.helpontour.domain.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDomainModule_ProvideSendMessageFactory implements Factory<SendMessageUseCase> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessageDomainModule_ProvideSendMessageFactory(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // The repository is requested here, not in the constructor, so it is fetched once per get()
    // call.
    return provideSendMessage(messagesRepositoryProvider.get());
  }

  public static MessageDomainModule_ProvideSendMessageFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessageDomainModule_ProvideSendMessageFactory(messagesRepositoryProvider);
  }

  public static SendMessageUseCase provideSendMessage(MessagesRepository messagesRepository) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(MessageDomainModule.INSTANCE.provideSendMessage(messagesRepository));
  }
}
