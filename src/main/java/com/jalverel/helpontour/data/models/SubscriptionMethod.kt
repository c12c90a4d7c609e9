/*
 * Known subscription methods, parsed from text by getFromValue.
 */
package com.jalverel.helpontour.data.models

enum class SubscriptionMethod {
    NONE,
    WEB;

    companion object {
        /**
         * Case-insensitive match on the name: "web" or "Web" gives WEB, unknown text gives null.
         */
        fun getFromValue(value: String): SubscriptionMethod? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
