package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRepositoryImpl(
    private val userApi: UserApi
) : UserRepository {

    override suspend fun postPushNotificationsToken(
        userId: Int,
        pushNotificationToken: String
    ): Flow<CompleteResponse<ApiError>> =
        flow<CompleteResponse<ApiError>> {
            // The body's platform has a default, so only the token comes from the caller.
            userApi.postPushNotificationsToken(userId, PushNotificationsTokenBody(pushNotificationToken))
            emit(CompleteResponse.Success)
        }.catch { e -> emit(CompleteResponse.Error(e.toApiError())) }

    override suspend fun deletePushNotificationsToken(
        userId: Int,
        pushNotificationToken: String,
        token: String
    ): Flow<CompleteResponse<ApiError>> =
        flow<CompleteResponse<ApiError>> {
            // Builds the header itself, e.g. token "abc" becomes "Bearer abc"; the shared client
            // then leaves it as given.
            userApi.deletePushNotificationsToken(userId, pushNotificationToken, "Bearer $token")
            emit(CompleteResponse.Success)
        }.catch { e -> emit(CompleteResponse.Error(e.toApiError())) }

    override suspend fun getUsersToMention(
        url: String,
        query: String
    ): Flow<DomainResponse<List<AuthorDomain>, ApiError>> =
        flow<DomainResponse<List<AuthorDomain>, ApiError>> {
            emit(DomainResponse.Success(userApi.getUsersToMention(url, query).map { it.toDomain() }))
        }.catch { e -> emit(DomainResponse.Error(e.toApiError())) }
}
