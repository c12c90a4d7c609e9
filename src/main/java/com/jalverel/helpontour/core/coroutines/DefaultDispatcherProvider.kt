/*
 * Maps each role to the standard kotlinx dispatcher: Main for the UI thread, IO for blocking calls
 * and Default for CPU-bound work.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
  override val main: CoroutineDispatcher = Dispatchers.Main
  override val io: CoroutineDispatcher = Dispatchers.IO
  override val default: CoroutineDispatcher = Dispatchers.Default
}
