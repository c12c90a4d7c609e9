/*
 * Forwards the request straight to MessagesRepository.clearMessages without suspending.
 */
package com.jalverel.helpontour.domain.message

class ClearMessagesUseCaseImpl(
    private val messagesRepository: MessagesRepository
) : ClearMessagesUseCase {
    override operator fun invoke() =
        messagesRepository.clearMessages()
}
