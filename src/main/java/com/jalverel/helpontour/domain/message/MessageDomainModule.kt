/*
 * Dagger module that builds each message use case around the MessagesRepository it is given. Every
 * implementation only delegates to that repository, so all of them act on whatever state it holds.
 * The providers are unscoped, so each injection builds a fresh wrapper while the repository
 * binding decides whether that state is shared.
 */
package com.jalverel.helpontour.domain.message

import dagger.Module
import dagger.Provides

@Module
object MessageDomainModule {

    @Provides
    fun provideGetMessages(
        messagesRepository: MessagesRepository
    ): GetMessagesUseCase =
        GetMessagesUseCaseImpl(messagesRepository)

    @Provides
    fun provideSendMessage(
        messagesRepository: MessagesRepository
    ): SendMessageUseCase =
        SendMessageUseCaseImpl(messagesRepository)

    @Provides
    fun providesDeleteMessage(
        messagesRepository: MessagesRepository
    ): DeleteMessageUseCase =
        DeleteMessageUseCaseImpl(messagesRepository)

    @Provides
    fun providesGetMessagesStateFlowUseCase(
        messagesRepository: MessagesRepository
    ): GetMessagesStateFlowUseCase =
        GetMessagesStateFlowUseCaseImpl(messagesRepository)

    @Provides
    fun clearMessagesUseCase(
        messagesRepository: MessagesRepository
    ): ClearMessagesUseCase =
        ClearMessagesUseCaseImpl(messagesRepository)
}
