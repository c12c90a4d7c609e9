/*
 * Supplies a GetMessagesStateFlowUseCase for dependency injection: get() resolves a
 * MessagesRepository from its Provider and hands it to
 * MessageDomainModule.INSTANCE.providesGetMessagesStateFlowUseCase, rejecting a null result.
 */
package com.jalverel.helpontour.domain.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDomainModule_ProvidesGetMessagesStateFlowUseCaseFactory implements Factory<GetMessagesStateFlowUseCase> {
  /**
   * Only the Provider is stored; the repository it yields is fetched on each get(), so
   * construction never touches it.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessageDomainModule_ProvidesGetMessagesStateFlowUseCaseFactory(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessagesStateFlowUseCase get() {
    return providesGetMessagesStateFlowUseCase(messagesRepositoryProvider.get());
  }

  public static MessageDomainModule_ProvidesGetMessagesStateFlowUseCaseFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessageDomainModule_ProvidesGetMessagesStateFlowUseCaseFactory(messagesRepositoryProvider);
  }

  public static GetMessagesStateFlowUseCase providesGetMessagesStateFlowUseCase(
      MessagesRepository messagesRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(MessageDomainModule.INSTANCE.providesGetMessagesStateFlowUseCase(messagesRepository));
  }
}
