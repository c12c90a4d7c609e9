/*
 * Supplies a DeleteMessageUseCase for dependency injection, building it from a MessagesRepository
 * that is resolved from the stored Provider each time get() is called and passed to
 * MessageDomainModule.INSTANCE.providesDeleteMessage.
 */
package com.jalverel.helpontour.domain.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDomainModule_ProvidesDeleteMessageFactory implements Factory<DeleteMessageUseCase> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessageDomainModule_ProvidesDeleteMessageFactory(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    return providesDeleteMessage(messagesRepositoryProvider.get());
  }

  public static MessageDomainModule_ProvidesDeleteMessageFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessageDomainModule_ProvidesDeleteMessageFactory(messagesRepositoryProvider);
  }

  /**
   * Also callable directly with a repository in hand; checkNotNullFromProvides turns a null module
   * result into a NullPointerException.
   */
  public static DeleteMessageUseCase providesDeleteMessage(MessagesRepository messagesRepository) {
    return Preconditions.checkNotNullFromProvides(MessageDomainModule.INSTANCE.providesDeleteMessage(messagesRepository));
  }
}
