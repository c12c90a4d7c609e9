/*
 * Dagger factory for the user API; it needs no inputs, so one shared factory instance serves all
 * requests and each get asks the module for a new API.
 */
package com.jalverel.helpontour.data.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataModule_ProvidesUserApiFactory implements Factory<UserApi> {
  @Override
  public UserApi get() {
    return providesUserApi();
  }

  public static UserDataModule_ProvidesUserApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserApi providesUserApi() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserApi());
  }

  private static final class InstanceHolder {
    private static final UserDataModule_ProvidesUserApiFactory INSTANCE = new UserDataModule_ProvidesUserApiFactory();
  }
}
