package com.jalverel.helpontour;

/**
 * Injection entry point for MessagingService instances.
 */
public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
