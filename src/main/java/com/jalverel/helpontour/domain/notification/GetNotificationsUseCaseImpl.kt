/*
 * Loads the first notifications page. The URL is the stored API base URL with notifications
 * appended directly, so only a base ending in a slash gives a path ending in /notifications.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface

class GetNotificationsUseCaseImpl(
    private val notificationRepository: NotificationRepository,
    private val preferencesRepository: PreferencesRepositoryInterface
) : GetNotificationsUseCase {
    override suspend operator fun invoke() =
        notificationRepository.get("${preferencesRepository.apiBaseUrl}notifications", firstPage = true)
}
