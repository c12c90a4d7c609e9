/*
 * Lazy column in a pull-to-refresh box with the indicator on top, plus a one-shot scroll that the
 * caller requests through scrollToPosition.
 */
package com.jalverel.helpontour.presentation.components.generic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A lazy list with pull to refresh; a non-null scrollToPosition scrolls there, then onScrolledToLastPosition runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshLazyList(
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    scrollToPosition: Int?,
    onRefresh: () -> Unit,
    onScrolledToLastPosition: () -> Unit,
    contentBlock: (LazyListScope) -> Unit,
) {
    // isRefreshing stays with the caller; pulling only calls onRefresh, and the spinner shows
    // until the caller sets it false.
    val refreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    val listState = rememberLazyListState()
    // Keyed on the value, so the effect restarts only when it changes: after 5, the callback can
    // reset it to null, and a later 5 scrolls again, whereas a repeated 5 without the reset would
    // not.
    LaunchedEffect(scrollToPosition) {
        scrollToPosition?.let {
            listState.animateScrollToItem(it)
            // Runs only after the animation finishes; if a new position cancels the effect first,
            // it is not called.
            onScrolledToLastPosition()
        }
    }
    Box(modifier = modifier.pullRefresh(refreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            contentBlock(this)
        }
        // Drawn after the list so it sits on top of it.
        PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}
