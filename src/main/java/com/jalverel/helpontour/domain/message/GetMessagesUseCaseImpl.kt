/*
 * Delegates to MessagesRepository.get with the same url and firstPage flag and returns the
 * repository's Flow unchanged.
 */
package com.jalverel.helpontour.domain.message

class GetMessagesUseCaseImpl(
    private val messagesRepository: MessagesRepository
) : GetMessagesUseCase {
    override suspend operator fun invoke(url: String, firstPage: Boolean) =
        messagesRepository.get(url = url, firstPage = firstPage)
}
