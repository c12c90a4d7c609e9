/*
 * Lets callers obtain a CoroutineScope without depending on how it is built.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineScope

interface NoParallelismIOScope {
  fun get(): CoroutineScope
}
