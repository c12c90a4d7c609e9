/*
 * Returns the repository's settings flow unchanged; the use case adds no logic of its own.
 */
package com.jalverel.helpontour.domain.notificationsSettings

class GetNotificationsSettingsUseCaseImpl(
    private val notificationsSettingsRepository: NotificationsSettingsRepository
) : GetNotificationsSettingsUseCase {
    override suspend operator fun invoke() =
        notificationsSettingsRepository.get()
}
