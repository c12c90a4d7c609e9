package com.jalverel.helpontour;

/**
 * Injection entry point for App instances.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
