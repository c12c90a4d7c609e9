/*
 * Draws a full-screen overlay that tints whatever lies beneath with the given background color at
 * 60% opacity and shows a spinning indicator in the progress color.
 */
package com.jalverel.helpontour.presentation.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun FullScreenCircularProgress(backgroundColor: Color, progressColor: Color) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.copy(alpha = 0.6f)),
        contentAlignment = Alignment.TopStart
    ) {
        // Its own align modifier centers the spinner, overriding the box's top-start default
        // alignment.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = progressColor,
        )
    }
}
