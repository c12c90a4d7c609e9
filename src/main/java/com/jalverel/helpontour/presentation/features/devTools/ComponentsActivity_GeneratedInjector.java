package com.jalverel.helpontour.presentation.features.devTools;

/**
 * Injection entry point for ComponentsActivity instances.
 */
public interface ComponentsActivity_GeneratedInjector {
  void injectComponentsActivity(ComponentsActivity componentsActivity);
}
