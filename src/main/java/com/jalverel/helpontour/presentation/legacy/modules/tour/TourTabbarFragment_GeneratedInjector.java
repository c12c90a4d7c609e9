package com.jalverel.helpontour.presentation.legacy.modules.tour;

/**
 * Injection entry point for TourTabbarFragment instances.
 */
public interface TourTabbarFragment_GeneratedInjector {
  void injectTourTabbarFragment(TourTabbarFragment tourTabbarFragment);
}
