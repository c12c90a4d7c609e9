/*
 * Hands out an AppConfigurationRequest on each get() by asking the RequestModule singleton; the
 * factory itself holds no state, so one shared instance serves all callers.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvidesAppConfigurationRequestFactory implements Factory<AppConfigurationRequest> {
  @Override
  public AppConfigurationRequest get() {
    return providesAppConfigurationRequest();
  }

  public static RequestModule_ProvidesAppConfigurationRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfigurationRequest providesAppConfigurationRequest() {
    // Nothing is cached: every call reaches the module, and a null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RequestModule.INSTANCE.providesAppConfigurationRequest());
  }

  private static final class InstanceHolder {
    private static final RequestModule_ProvidesAppConfigurationRequestFactory INSTANCE = new RequestModule_ProvidesAppConfigurationRequestFactory();
  }
}
