package com.jalverel.helpontour.presentation.features.main.notifications;

/**
 * Injection entry point for NotificationCenterFragment instances.
 */
public interface NotificationCenterFragment_GeneratedInjector {
  void injectNotificationCenterFragment(NotificationCenterFragment notificationCenterFragment);
}
