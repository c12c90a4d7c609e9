/*
 * Pins the JSON that toRequestBody makes from a map: null entries are left out by default, are
 * written as JSON null with allowNullValues, and the body is typed as UTF-8 JSON.
 */
package com.jalverel.helpontour.core.extensions

import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class MapExtensionsTest {
    private fun RequestBody.text() = Buffer().also { writeTo(it) }.readUtf8()

    @Test
    fun nullValuesAreDroppedUnlessAllowed() {
        val map = mapOf("text" to "hi", "reply_to_message_id" to null)

        assertEquals("""{"text":"hi"}""", map.toRequestBody().text())
        assertEquals("""{"text":"hi","reply_to_message_id":null}""", map.toRequestBody(allowNullValues = true).text())
        assertEquals("application/json; charset=utf-8", map.toRequestBody().contentType().toString())
    }
}
