/*
 * Tests small core helpers under xhdpi density, where one dp is two pixels. The helpers cover dp
 * and pixel conversion, depth-first view search, JSON parsing to a map, and Base64 that stays on
 * one line.
 */
package com.jalverel.helpontour.core

import android.util.Base64
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class UtilsTest {
    @Test
    fun dpAndPixelsConvertByTheScreenDensity() {
        // At xhdpi, 8 dp gives 16 px. The reverse conversions give 8 dp from 16 px for both Int
        // and Float.
        assertEquals(16f, 8.toDipFloat())
        assertEquals(8.dp, 16.pxToDP())
        assertEquals(8.dp, 16f.pxToDP())
    }

    @Test
    fun findChildRecursivelyReturnsTheFirstMatchDepthFirst() {
        val context = App.context
        val nested = TextView(context).apply { tag = "x" }
        val root = LinearLayout(context).apply {
            addView(FrameLayout(context).apply { addView(nested) })
            addView(TextView(context).apply { tag = "x" })
        }

        // The nested view inside the FrameLayout is found before the later sibling with the same
        // tag, so the search goes depth first. When nothing matches, it returns null.
        assertSame(nested, root.findChildRecursively { it.tag == "x" })
        assertNull(root.findChildRecursively { it.tag == "y" })
    }

    @Test
    fun jsonNumbersComeBackAsDoubles() {
        // The number 3 comes back as 3.0, so map comparisons must use Double values.
        assertEquals(mapOf("id" to 3.0, "name" to "a"), """{"id":3,"name":"a"}""".dictFromJson())
    }

    @Test
    fun base64StaysOnOneLine() {
        // 100 two-byte UTF-8 characters make 200 bytes, which encode to far more than one wrapped
        // Base64 line would hold.
        val text = "ä".repeat(100)
        val encoded = text.toBase64()
        assertFalse(encoded.contains('\n'))
        // Decoding with NO_WRAP restores the exact text.
        assertEquals(text, String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8))
    }
}
