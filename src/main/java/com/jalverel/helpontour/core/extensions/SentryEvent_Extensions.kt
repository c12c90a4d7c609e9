/*
 * Stamps the event with the message at ERROR level and passes it to Sentry.captureEvent.
 */
package com.jalverel.helpontour.core.extensions

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

fun SentryEvent.sendError(message: String) {
    this.message = Message().also { it.message = message }
    level = SentryLevel.ERROR
    Sentry.captureEvent(this)
}
