package com.jalverel.helpontour.presentation.components.toolbar

import androidx.compose.runtime.MutableState

/**
 * While isEnabledState is false the icon is dimmed and a tap does nothing.
 */
class ToolbarIconState(
    val type: ToolbarIconType,
    val isEnabledState: MutableState<Boolean>,
    val onClickListener: () -> Unit
)
