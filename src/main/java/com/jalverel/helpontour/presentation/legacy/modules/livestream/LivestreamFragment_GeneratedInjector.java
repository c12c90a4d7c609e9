package com.jalverel.helpontour.presentation.legacy.modules.livestream;

/**
 * Injection entry point for LivestreamFragment instances.
 */
public interface LivestreamFragment_GeneratedInjector {
  void injectLivestreamFragment(LivestreamFragment livestreamFragment);
}
