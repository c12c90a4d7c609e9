/*
 * Resolves string ids through the injected Context's getString.
 */
package com.jalverel.helpontour.domain.resources

import android.content.Context

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)
}
