/*
 * Requests the given next-page URL from the repository, flagged as not the first page.
 */
package com.jalverel.helpontour.domain.notification

class GetMoreNotificationsUseCaseImpl(
    private val notificationRepository: NotificationRepository
) : GetMoreNotificationsUseCase {
    override suspend operator fun invoke(nextPage: String) =
        notificationRepository.get(nextPage, firstPage = false)
}
