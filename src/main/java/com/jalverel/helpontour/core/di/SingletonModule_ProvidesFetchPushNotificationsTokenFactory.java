/*
 * Stateless factory for FetchPushNotificationsTokenUseCase. Each get() calls
 * SingletonModule.providesFetchPushNotificationsToken afresh, with no caching at this level.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesFetchPushNotificationsTokenFactory implements Factory<FetchPushNotificationsTokenUseCase> {
  @Override
  public FetchPushNotificationsTokenUseCase get() {
    return providesFetchPushNotificationsToken();
  }

  public static SingletonModule_ProvidesFetchPushNotificationsTokenFactory create() {
    // The JVM loads InstanceHolder on the first create() call and initialises it once, so every
    // caller shares one factory without locking.
    return InstanceHolder.INSTANCE;
  }

  public static FetchPushNotificationsTokenUseCase providesFetchPushNotificationsToken() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFetchPushNotificationsToken());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesFetchPushNotificationsTokenFactory INSTANCE = new SingletonModule_ProvidesFetchPushNotificationsTokenFactory();
  }
}
