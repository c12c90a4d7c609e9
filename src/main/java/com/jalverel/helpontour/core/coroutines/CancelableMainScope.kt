package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A main-thread scope whose work can be cancelled without ending the scope (cancel) or for good
 * (clear).
 */
interface CancelableMainScope {
  fun get(): CoroutineScope
  fun cancel()
  fun clear()
}
