package com.jalverel.helpontour.presentation.features.signup;

/**
 * Injection entry point for LoginActivity instances.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
