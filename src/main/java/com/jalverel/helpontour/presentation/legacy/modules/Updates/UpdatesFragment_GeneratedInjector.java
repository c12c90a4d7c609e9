package com.jalverel.helpontour.presentation.legacy.modules.Updates;

/**
 * Injection entry point for UpdatesFragment instances.
 */
public interface UpdatesFragment_GeneratedInjector {
  void injectUpdatesFragment(UpdatesFragment updatesFragment);
}
