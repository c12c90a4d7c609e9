/*
 * Builds a ReportRepository for Dagger around a ReportApi. create wraps the supplied provider.
 * Each get resolves the API and passes it to ReportDataModule, and the result is checked for null.
 */
package com.jalverel.helpontour.data.report;

import com.jalverel.helpontour.domain.report.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportDataModule_ProvideReportRepositoryFactory implements Factory<ReportRepository> {
  private final Provider<ReportApi> reportApiProvider;

  public ReportDataModule_ProvideReportRepositoryFactory(Provider<ReportApi> reportApiProvider) {
    this.reportApiProvider = reportApiProvider;
  }

  @Override
  public ReportRepository get() {
    // The API is fetched on every call rather than stored, so whether repeated gets share one API
    // instance depends on the provider.
    return provideReportRepository(reportApiProvider.get());
  }

  public static ReportDataModule_ProvideReportRepositoryFactory create(
      Provider<ReportApi> reportApiProvider) {
    return new ReportDataModule_ProvideReportRepositoryFactory(reportApiProvider);
  }

  public static ReportRepository provideReportRepository(ReportApi reportApi) {
    return Preconditions.checkNotNullFromProvides(ReportDataModule.INSTANCE.provideReportRepository(reportApi));
  }
}
