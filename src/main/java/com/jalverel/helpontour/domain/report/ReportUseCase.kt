package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.report.ReportType
import com.jalverel.helpontour.domain.core.CompleteResponse
import kotlinx.coroutines.flow.Flow

interface ReportUseCase {
    /**
     * id is a message id or a user id, as type says.
     */
    suspend operator fun invoke(id: Int, type: ReportType): Flow<CompleteResponse<ApiError>>
}
