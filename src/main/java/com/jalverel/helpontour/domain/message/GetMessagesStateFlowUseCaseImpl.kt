/*
 * Returns the repository's StateFlow itself, so collectors get the latest value at once and then
 * every later update.
 */
package com.jalverel.helpontour.domain.message

class GetMessagesStateFlowUseCaseImpl(
    private val messagesRepository: MessagesRepository
) : GetMessagesStateFlowUseCase {
    override operator fun invoke() =
        messagesRepository.messagesStateFlow
}
