/*
 * Contract that looks up a string resource by its id.
 */
package com.jalverel.helpontour.domain.resources

interface ResourceProvider {
    fun getString(id: Int): String
}
