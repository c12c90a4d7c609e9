/*
 * Hands the url, the text and the nullable replyToMessageId unchanged to MessagesRepository.send
 * and returns its Flow, adding no checks of its own.
 */
package com.jalverel.helpontour.domain.message

class SendMessageUseCaseImpl(
    private val messagesRepository: MessagesRepository
) : SendMessageUseCase {
    override suspend operator fun invoke(url: String, text: String, replyToMessageId: Int?) =
        messagesRepository.send(url = url, text = text, replyToMessageId = replyToMessageId)


}
