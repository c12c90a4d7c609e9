/*
 * Embeds a Compose toolbar in a classic Android View hierarchy, with @JvmOverloads giving XML
 * inflation its constructors. Callers drive it by writing to its public state holders; Content
 * reads them, so each write recomposes the toolbar.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class HelpOnTourToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    val config: MutableState<HelpOnTourToolbarConfig?> = mutableStateOf(null)
    val leftIconState: MutableState<ToolbarIconState?> = mutableStateOf(null)
    val rightIconState: MutableState<ToolbarIconState?> = mutableStateOf(null)
    val hiddenState: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun Content() {
        // When hidden, nothing is emitted, yet the config and icon states keep their values for
        // when it is shown again.
        if (!hiddenState.value) {
            HelpOnTourToolbar(
                config.value,
                leftIconState.value,
                rightIconState.value
            )
        }
    }
}
