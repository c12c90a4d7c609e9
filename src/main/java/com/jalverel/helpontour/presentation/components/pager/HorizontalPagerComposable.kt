/*
 * Horizontal pager with a row of page dots under it; the caller supplies the page count and the
 * content for each index.
 */
package com.jalverel.helpontour.presentation.components.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.presentation.components.models.StateListColorUI

/**
 * Pages side by side, with one dot a page below them; the current page's dot is highlighted.
 */
@Composable
fun HorizontalPagerComposable(
    pageCount: Int,
    pageIndicatorColors: StateListColorUI,
    content: @Composable (index: Int) -> Unit,
) {
    // The dot row reads currentPage from this state, so it recomposes as the page changes.
    val pagerState = rememberPagerState { pageCount }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Each page gets its index, from 0 to pageCount minus 1.
        HorizontalPager(state = pagerState) { index -> content(index) }
        Row(modifier = Modifier.padding(8.dp)) {
            // Each dot is 8dp with 3dp padding on every side, so it takes 14dp: five pages give a
            // 70dp row, plus the row's own 8dp on each side.
            repeat(pageCount) { index ->
                val color = if (index == pagerState.currentPage) pageIndicatorColors.highlighted else pageIndicatorColors.normal
                Box(modifier = Modifier.padding(3.dp).size(8.dp).clip(CircleShape).background(color))
            }
        }
    }
}
