/*
 * Loads pages of notifications and keeps the merged list in one state flow that readers observe.
 * get fetches one page by URL, maps each item to its domain form and folds it into that flow; the
 * returned flow itself only reports success or the mapped error. Nothing is requested until the
 * returned flow is collected.
 */
package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.core.extensions.formatShort
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.notification.NotificationDomain
import com.jalverel.helpontour.domain.notification.NotificationRepository
import com.jalverel.helpontour.domain.notification.NotificationsDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi
) : NotificationRepository {

    /**
     * Null until the first successful load; a failed request leaves the stored list unchanged.
     */
    override val notificationsStateFlow = MutableStateFlow<NotificationsDomain?>(null)

    override suspend fun get(url: String, firstPage: Boolean): Flow<CompleteResponse<ApiError>> =
        flow<CompleteResponse<ApiError>> {
            val response = notificationApi.get(url)
            // The stored nextPage always comes from the newest page; merging ids 5,4,3 with a page
            // of 3,2,1 gives 5,4,3,2,1, as distinctBy keeps the copy already listed.
            val page = NotificationsDomain(response.notifications.map { it.toDomain() }, response.nextPage)
            // A first page replaces the list; older pages are appended below it.
            notificationsStateFlow.update { current ->
                if (current == null || firstPage) page
                else page.copy(notifications = (current.notifications + page.notifications).distinctBy { it.id })
            }
            emit(CompleteResponse.Success)
        }.catch { e -> emit(CompleteResponse.Error(e.toApiError())) }

    private fun Notification.toDomain() = NotificationDomain(
        id = id,
        title = title,
        text = text,
        date = formatShort(date = createdAt),
        postId = postId?.toString()
    )
}
