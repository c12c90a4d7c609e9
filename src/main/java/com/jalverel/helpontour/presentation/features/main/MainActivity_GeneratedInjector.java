package com.jalverel.helpontour.presentation.features.main;

/**
 * Injection entry point for MainActivity instances.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
