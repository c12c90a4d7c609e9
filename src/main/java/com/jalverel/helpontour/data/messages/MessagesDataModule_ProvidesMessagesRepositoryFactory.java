/*
 * Builds a MessagesRepository for Dagger from three dependencies: a MessagesApi, a
 * NoParallelismIOScope and a DispatcherProvider. The component passes their providers to create.
 * Each get resolves all three and hands them to MessagesDataModule's provider method, which must
 * not return null.
 */
package com.jalverel.helpontour.data.messages;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScope;
import com.jalverel.helpontour.domain.message.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesDataModule_ProvidesMessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final Provider<MessagesApi> messagesApiProvider;

  private final Provider<NoParallelismIOScope> noParallelismIOScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MessagesDataModule_ProvidesMessagesRepositoryFactory(
      Provider<MessagesApi> messagesApiProvider,
      Provider<NoParallelismIOScope> noParallelismIOScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.messagesApiProvider = messagesApiProvider;
    this.noParallelismIOScopeProvider = noParallelismIOScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MessagesRepository get() {
    // The providers are only called here, so building the factory creates none of the
    // dependencies. Whether repeated calls share an instance depends on those providers and on
    // scoping outside this class.
    return providesMessagesRepository(messagesApiProvider.get(), noParallelismIOScopeProvider.get(), dispatcherProvider.get());
  }

  public static MessagesDataModule_ProvidesMessagesRepositoryFactory create(
      Provider<MessagesApi> messagesApiProvider,
      Provider<NoParallelismIOScope> noParallelismIOScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MessagesDataModule_ProvidesMessagesRepositoryFactory(messagesApiProvider, noParallelismIOScopeProvider, dispatcherProvider);
  }

  /**
   * This static form lets code that already holds the three values skip the provider lookups.
   */
  public static MessagesRepository providesMessagesRepository(MessagesApi messagesApi,
      NoParallelismIOScope scope, DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(MessagesDataModule.INSTANCE.providesMessagesRepository(messagesApi, scope, dispatcher));
  }
}
