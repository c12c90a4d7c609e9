/*
 * Looks up a string by its Android string resource id.
 */
package com.jalverel.helpontour.core

interface ResourcesProvider {
  fun getString(stringId: Int): String
}
