/*
 * Waits delayMillis, then asks the repository for users matching query at url and returns its
 * flow.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

class GetUsersToMentionUseCaseImpl(
    private val userRepository: UserRepository
) : GetUsersToMentionUseCase {
    override suspend operator fun invoke(
        url: String,
        query: String,
        delayMillis: Long
    ): Flow<DomainResponse<List<AuthorDomain>, ApiError>> {
        // If the caller's coroutine is cancelled during this wait, the repository is never asked.
        // For example, keystrokes 100 ms apart with the default 300 ms send nothing until typing
        // stops.
        delay(delayMillis)
        return userRepository.getUsersToMention(url, query)
    }
}
