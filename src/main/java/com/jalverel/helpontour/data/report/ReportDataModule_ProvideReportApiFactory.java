/*
 * Hands Dagger a ReportApi from the singleton ReportDataModule and throws if the module returns
 * null.
 */
package com.jalverel.helpontour.data.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportDataModule_ProvideReportApiFactory implements Factory<ReportApi> {
  @Override
  public ReportApi get() {
    return provideReportApi();
  }

  public static ReportDataModule_ProvideReportApiFactory create() {
    // The factory has no fields, so the one instance held by InstanceHolder, built on first
    // access, serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ReportApi provideReportApi() {
    return Preconditions.checkNotNullFromProvides(ReportDataModule.INSTANCE.provideReportApi());
  }

  private static final class InstanceHolder {
    private static final ReportDataModule_ProvideReportApiFactory INSTANCE = new ReportDataModule_ProvideReportApiFactory();
  }
}
