/*
 * Resolves string resource ids to text through the Context handed in at construction.
 */
package com.jalverel.helpontour.core

import android.content.Context

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {
  override fun getString(stringId: Int): String {
    return context.getString(stringId)
  }
}
