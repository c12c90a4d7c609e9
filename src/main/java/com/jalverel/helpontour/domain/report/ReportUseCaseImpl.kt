/*
 * Forwards id and type to the repository and returns its flow unchanged.
 */
package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.data.report.ReportType

class ReportUseCaseImpl(
    private val reportRepository: ReportRepository
) : ReportUseCase {
    override suspend operator fun invoke(id: Int, type: ReportType) =
        reportRepository.report(id, type)
}
