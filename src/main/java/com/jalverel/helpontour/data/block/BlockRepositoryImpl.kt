/*
 * Wraps the block call in a cold Flow, so nothing is sent until the Flow is collected. Each
 * collection then emits exactly one Success or one Error.
 */
package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.block.BlockRepository
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BlockRepositoryImpl(
    private val blockApi: BlockApi
) : BlockRepository {

    override suspend fun block(userId: Int): Flow<CompleteResponse<ApiError>> =
        flow<CompleteResponse<ApiError>> {
            blockApi.block(userId)
            // Reached only when the call returns without throwing. An exception from the call is
            // turned into an Error by the catch below.
            emit(CompleteResponse.Success)
        }.catch { e -> emit(CompleteResponse.Error(e.toApiError())) }
}
