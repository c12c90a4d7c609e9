/*
 * Sends one report of the given type for id, answering with success or an ApiError.
 */
package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.report.ReportType
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface ReportRepository {
    suspend fun report(id: Int, type: ReportType): Flow<CompleteResponse<ApiError>>
}
