package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

/**
 * Injection entry point for ChangeEnvironmentActivity instances.
 */
public interface ChangeEnvironmentActivity_GeneratedInjector {
  void injectChangeEnvironmentActivity(ChangeEnvironmentActivity changeEnvironmentActivity);
}
