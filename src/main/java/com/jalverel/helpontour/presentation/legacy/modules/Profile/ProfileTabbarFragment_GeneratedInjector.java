package com.jalverel.helpontour.presentation.legacy.modules.Profile;

/**
 * Injection entry point for ProfileTabbarFragment instances.
 */
public interface ProfileTabbarFragment_GeneratedInjector {
  void injectProfileTabbarFragment(ProfileTabbarFragment profileTabbarFragment);
}
