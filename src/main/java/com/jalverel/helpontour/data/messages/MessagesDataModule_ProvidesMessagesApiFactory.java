/*
 * Hands Dagger a MessagesApi from the singleton MessagesDataModule and throws if the module
 * returns null.
 */
package com.jalverel.helpontour.data.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagesDataModule_ProvidesMessagesApiFactory implements Factory<MessagesApi> {
  @Override
  public MessagesApi get() {
    return providesMessagesApi();
  }

  public static MessagesDataModule_ProvidesMessagesApiFactory create() {
    // The factory has no fields, so every caller gets the same instance. The nested holder class
    // puts off creating it until the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static MessagesApi providesMessagesApi() {
    return Preconditions.checkNotNullFromProvides(MessagesDataModule.INSTANCE.providesMessagesApi());
  }

  private static final class InstanceHolder {
    private static final MessagesDataModule_ProvidesMessagesApiFactory INSTANCE = new MessagesDataModule_ProvidesMessagesApiFactory();
  }
}
