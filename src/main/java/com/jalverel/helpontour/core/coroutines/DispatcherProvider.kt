/*
 * Supplies the main, IO and default coroutine dispatchers through one injectable interface.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
  val main: CoroutineDispatcher
  val io: CoroutineDispatcher
  val default: CoroutineDispatcher
}
