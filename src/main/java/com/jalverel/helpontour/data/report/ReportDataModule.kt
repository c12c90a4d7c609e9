/*
 * Dagger bindings for reports; both are unscoped, so each injection builds a new API and
 * repository.
 */
package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.report.ReportRepository
import dagger.Module
import dagger.Provides

@Module
object ReportDataModule {
    @Provides
    fun provideReportApi(): ReportApi = RetrofitProvider.create(ReportApi::class.java)

    @Provides
    fun provideReportRepository(reportApi: ReportApi): ReportRepository = ReportRepositoryImpl(reportApi)
}
