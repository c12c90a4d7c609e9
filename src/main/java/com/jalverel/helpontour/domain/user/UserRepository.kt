package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun postPushNotificationsToken(
        userId: Int,
        pushNotificationToken: String
    ): Flow<CompleteResponse<ApiError>>

    /**
     * token is the access token to send, as the stored one may already be gone at sign-out.
     */
    suspend fun deletePushNotificationsToken(
        userId: Int,
        pushNotificationToken: String,
        token: String
    ): Flow<CompleteResponse<ApiError>>

    suspend fun getUsersToMention(url: String, query: String): Flow<DomainResponse<List<AuthorDomain>, ApiError>>
}
