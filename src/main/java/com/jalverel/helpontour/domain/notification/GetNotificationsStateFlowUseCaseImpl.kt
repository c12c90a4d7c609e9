/*
 * Returns the repository's own state flow, typed as a plain Flow.
 */
package com.jalverel.helpontour.domain.notification

class GetNotificationsStateFlowUseCaseImpl(
    private val notificationRepository: NotificationRepository
) : GetNotificationsStateFlowUseCase {
    override operator fun invoke() =
        notificationRepository.notificationsStateFlow
}
