/*
 * Declares the single method that Hilt_NotificationsSettingsFragment calls, after casting its
 * component, to inject NotificationsSettingsFragment.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings;

/**
 * Injection entry point for NotificationsSettingsFragment instances.
 */
public interface NotificationsSettingsFragment_GeneratedInjector {
  void injectNotificationsSettingsFragment(NotificationsSettingsFragment notificationsSettingsFragment);
}
