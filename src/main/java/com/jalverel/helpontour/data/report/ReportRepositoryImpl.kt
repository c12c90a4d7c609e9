/*
 * Sends a report and tells only whether it went through.
 */
package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.report.ReportRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReportRepositoryImpl(
    private val reportApi: ReportApi
) : ReportRepository {

    override suspend fun report(id: Int, type: ReportType): Flow<CompleteResponse<ApiError>> =
        flow<CompleteResponse<ApiError>> {
            // Retrofit's suspend calls throw on a non-2xx status, so reaching Success means the
            // server accepted the report; a throw is caught and mapped by toApiError.
            reportApi.report(ReportBody(id, type))
            emit(CompleteResponse.Success)
        }.catch { e -> emit(CompleteResponse.Error(e.toApiError())) }
}
