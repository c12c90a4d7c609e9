/*
 * Compose root that reads the view model's UI state and passes it to fragment.Layout.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class PostWithCommentsContent(
    private val fragment: PostWithCommentsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Collection runs only while the lifecycle is at least STARTED, and each new value
        // recomposes this and redraws Layout.
        val uiState =
            fragment.viewModel.postWithCommentsUIState.collectAsStateWithLifecycle().value
        fragment.Layout(uiState)
    }
}
