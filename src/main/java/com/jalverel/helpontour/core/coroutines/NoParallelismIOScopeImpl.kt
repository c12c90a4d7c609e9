/*
 * Hands out one coroutine scope that is built once per instance.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class NoParallelismIOScopeImpl : NoParallelismIOScope {

  /**
   * At most one task runs at a time, though it may move between IO threads.
   */
  private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

  override fun get(): CoroutineScope = scope
}
