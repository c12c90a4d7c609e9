package com.jalverel.helpontour.presentation.features.signup.home;

/**
 * Injection entry point for HomeFragment instances.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
