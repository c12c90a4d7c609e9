package com.jalverel.helpontour.presentation.features.signup;

/**
 * Injection entry point for SignUpFragment instances.
 */
public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
