/*
 * Passes key and enabled to the repository's update unchanged and returns its flow.
 */
package com.jalverel.helpontour.domain.notificationsSettings

class UpdateNotificationsSettingsUseCaseImpl(
    private val notificationsSettingsRepository: NotificationsSettingsRepository
) : UpdateNotificationsSettingsUseCase {
    override suspend operator fun invoke(key: String, enabled: Boolean) =
        notificationsSettingsRepository.update(key, enabled)
}
