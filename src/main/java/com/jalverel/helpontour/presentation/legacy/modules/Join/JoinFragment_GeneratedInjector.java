package com.jalverel.helpontour.presentation.legacy.modules.Join;

/**
 * Injection entry point for JoinFragment instances.
 */
public interface JoinFragment_GeneratedInjector {
  void injectJoinFragment(JoinFragment joinFragment);
}
