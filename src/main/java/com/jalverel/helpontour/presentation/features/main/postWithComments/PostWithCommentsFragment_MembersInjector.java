/*
 * Injects the preferences repository field of a PostWithCommentsFragment. injectMembers takes a
 * value from the provider on each call and passes it to injectPreferencesRepositoryInterface,
 * which writes the field directly.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWithCommentsFragment_MembersInjector implements MembersInjector<PostWithCommentsFragment> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

  public PostWithCommentsFragment_MembersInjector(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    this.preferencesRepositoryInterfaceProvider = preferencesRepositoryInterfaceProvider;
  }

  /**
   * Wraps the provider in a new injector on each call; no injector is shared between calls.
   */
  public static MembersInjector<PostWithCommentsFragment> create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider) {
    return new PostWithCommentsFragment_MembersInjector(preferencesRepositoryInterfaceProvider);
  }

  @Override
  public void injectMembers(PostWithCommentsFragment instance) {
    injectPreferencesRepositoryInterface(instance, preferencesRepositoryInterfaceProvider.get());
  }

  public static void injectPreferencesRepositoryInterface(PostWithCommentsFragment instance,
      PreferencesRepositoryInterface preferencesRepositoryInterface) {
    // This is a plain assignment, so running injection again replaces the earlier repository with
    // whatever the provider returns at that time.
    instance.preferencesRepositoryInterface = preferencesRepositoryInterface;
  }
}
