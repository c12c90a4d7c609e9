/*
 * Wraps the settings endpoints in cold flows that emit one result each: the mapped settings list
 * on success, or the failure converted by toApiError. The push token is read from preferences when
 * the flow is collected, not when get or update is called. update sends one key and its new state
 * and returns the server's full list, so the caller can replace what it shows.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSettingDomain
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NotificationsSettingsRepositoryImpl(
    private val notificationsSettingsApi: NotificationsSettingsApi,
    private val preferencesRepository: PreferencesRepositoryInterface
) : NotificationsSettingsRepository {

    override suspend fun get(): Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>> =
        flow<DomainResponse<List<NotificationSettingDomain>, ApiError>> {
            val settings = notificationsSettingsApi.get(preferencesRepository.pushNotificationToken)
            emit(DomainResponse.Success(settings.map { it.toDomain() }))
        }.catch { e -> emit(DomainResponse.Error(e.toApiError())) }

    override suspend fun update(
        key: String,
        enabled: Boolean
    ): Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>> =
        flow<DomainResponse<List<NotificationSettingDomain>, ApiError>> {
            // For example, key "news" with false sends that pair with the current token, and the
            // answer lists every setting.
            val body = UpdateNotificationSettingBody(preferencesRepository.pushNotificationToken, key, enabled)
            emit(DomainResponse.Success(notificationsSettingsApi.update(body).map { it.toDomain() }))
        }.catch { e -> emit(DomainResponse.Error(e.toApiError())) }

    private fun NotificationSetting.toDomain() = NotificationSettingDomain(key, title, enabled)
}
