/*
 * cancel() stops running work and installs a fresh MainScope for later get() calls. clear()
 * cancels for good, so get() then returns a dead scope.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class CancelableMainScopeImpl : CancelableMainScope {
  private var scope = MainScope()

  override fun get(): CoroutineScope = scope

  override fun cancel() {
    scope.cancel()
    scope = MainScope()
  }

  override fun clear() {
    scope.cancel()
  }
}
