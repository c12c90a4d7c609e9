package com.jalverel.helpontour.presentation.legacy.modules.menu;

/**
 * Injection entry point for MenuBottomSheetFragment instances.
 */
public interface MenuBottomSheetFragment_GeneratedInjector {
  void injectMenuBottomSheetFragment(MenuBottomSheetFragment menuBottomSheetFragment);
}
