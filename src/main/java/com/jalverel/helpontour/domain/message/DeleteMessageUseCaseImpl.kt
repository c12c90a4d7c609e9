/*
 * Passes the url and message id unchanged to MessagesRepository.delete and returns its Flow as is.
 */
package com.jalverel.helpontour.domain.message

class DeleteMessageUseCaseImpl(
    private val messagesRepository: MessagesRepository
) : DeleteMessageUseCase {
    override suspend operator fun invoke(url: String, messageId: Int) =
        messagesRepository.delete(url = url, messageId = messageId)
}
