package com.jalverel.helpontour.presentation.legacy.modules.Updates;

/**
 * Injection entry point for UpdatesTabbarFragment instances.
 */
public interface UpdatesTabbarFragment_GeneratedInjector {
  void injectUpdatesTabbarFragment(UpdatesTabbarFragment updatesTabbarFragment);
}
