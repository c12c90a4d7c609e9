package com.jalverel.helpontour.presentation.legacy.modules.Shop;

/**
 * Injection entry point for ShopFragment instances.
 */
public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
