/*
 * Dagger module binding ReportUseCase to ReportUseCaseImpl over the injected ReportRepository.
 */
package com.jalverel.helpontour.domain.report

import dagger.Module
import dagger.Provides

@Module
object ReportDomainModule {
    @Provides
    fun providesReport(reportRepository: ReportRepository): ReportUseCase = ReportUseCaseImpl(reportRepository)
}
