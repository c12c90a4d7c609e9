/*
 * Supplies ReportUseCase instances to Dagger: get() resolves a ReportRepository from its provider
 * and hands it to ReportDomainModule.providesReport, rejecting a null result with a
 * NullPointerException.
 */
package com.jalverel.helpontour.domain.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportDomainModule_ProvidesReportFactory implements Factory<ReportUseCase> {
  private final Provider<ReportRepository> reportRepositoryProvider;

  public ReportDomainModule_ProvidesReportFactory(
      Provider<ReportRepository> reportRepositoryProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public ReportUseCase get() {
    return providesReport(reportRepositoryProvider.get());
  }

  public static ReportDomainModule_ProvidesReportFactory create(
      Provider<ReportRepository> reportRepositoryProvider) {
    return new ReportDomainModule_ProvidesReportFactory(reportRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a repository; it skips the provider but keeps
   * the same non-null check.
   */
  public static ReportUseCase providesReport(ReportRepository reportRepository) {
    return Preconditions.checkNotNullFromProvides(ReportDomainModule.INSTANCE.providesReport(reportRepository));
  }
}
