package com.jalverel.helpontour.presentation.features.splash;

/**
 * Injection entry point for SplashActivity instances.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
