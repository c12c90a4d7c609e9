/*
 * Stateless factory for UserMeRequestInterface. get() asks SingletonModule for it on each call and
 * stores nothing, so each call gets whatever the module returns at that moment.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesUserMeRequestInterfaceFactory implements Factory<UserMeRequestInterface> {
  @Override
  public UserMeRequestInterface get() {
    return providesUserMeRequestInterface();
  }

  public static SingletonModule_ProvidesUserMeRequestInterfaceFactory create() {
    // One shared factory, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static UserMeRequestInterface providesUserMeRequestInterface() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUserMeRequestInterface());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesUserMeRequestInterfaceFactory INSTANCE = new SingletonModule_ProvidesUserMeRequestInterfaceFactory();
  }
}
