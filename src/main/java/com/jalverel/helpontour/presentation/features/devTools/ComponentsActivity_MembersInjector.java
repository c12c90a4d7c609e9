/*
 * Sets the actionCableManager field of a ComponentsActivity from a provider. injectMembers
 * resolves the provider each time it runs and passes the value to the static
 * injectActionCableManager, which assigns the field directly.
 */
package com.jalverel.helpontour.presentation.features.devTools;

import com.jalverel.helpontour.domain.websocket.ActionCableManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentsActivity_MembersInjector implements MembersInjector<ComponentsActivity> {
  private final Provider<ActionCableManager> actionCableManagerProvider;

  public ComponentsActivity_MembersInjector(
      Provider<ActionCableManager> actionCableManagerProvider) {
    this.actionCableManagerProvider = actionCableManagerProvider;
  }

  public static MembersInjector<ComponentsActivity> create(
      Provider<ActionCableManager> actionCableManagerProvider) {
    return new ComponentsActivity_MembersInjector(actionCableManagerProvider);
  }

  @Override
  public void injectMembers(ComponentsActivity instance) {
    injectActionCableManager(instance, actionCableManagerProvider.get());
  }

  public static void injectActionCableManager(ComponentsActivity instance,
      ActionCableManager actionCableManager) {
    // A direct assignment like this requires that the field is not private in the activity class.
    instance.actionCableManager = actionCableManager;
  }
}
