package com.jalverel.helpontour.core.extensions

/**
 * The name typed after an "@" that starts a word and ends at cursor, without the "@"; empty right
 * after the "@", null when the cursor is not in such a name. E.g. ("hi @an", 6) gives 4..5.
 */
fun findMentionNameRange(text: String, cursor: Int): IntRange? {
    if (cursor < 1 || cursor > text.length) return null
    val at = text.lastIndexOf('@', cursor - 1)
    if (at < 0 || (at > 0 && !text[at - 1].isWhitespace())) return null
    if (text.substring(at + 1, cursor).any { it.isWhitespace() }) return null
    return at + 1 until cursor
}
