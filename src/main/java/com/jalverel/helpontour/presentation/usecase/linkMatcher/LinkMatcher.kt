/*
 * Compares the path of link against a pattern, segment by segment, after splitting both on "/" and
 * dropping empty segments.
 */
package com.jalverel.helpontour.presentation.usecase.linkMatcher

import java.net.URI

/**
 * Matches the path of a link against a pattern such as "/posts/:id"; ":name" segments are captured.
 */
class LinkMatcher(val link: String) {

    data class Match(val pathValues: Map<String, String>?)

    fun match(pattern: String): Match? {
        /**
         * A link that does not parse as a URI, or has no path, gives no match.
         */
        val path = runCatching { URI(link).path }.getOrNull() ?: return null
        val segments = path.split("/").filter { it.isNotEmpty() }
        val patternSegments = pattern.split("/").filter { it.isNotEmpty() }
        /**
         * For "/posts/42/" against "/posts/:id", both have 2 segments and the match maps "id" to
         * "42"; "/posts" has 1 and returns null.
         */
        if (segments.size != patternSegments.size) return null

        val values = HashMap<String, String>()
        patternSegments.zip(segments).forEach { (expected, actual) ->
            when {
                expected.startsWith(":") -> values[expected.drop(1)] = actual
                expected != actual -> return null
            }
        }
        return Match(values)
    }
}
