/*
 * Draws an author's name as clickable text in a top-aligned row, optionally followed by a badge
 * image loaded with Glide. Clicks go straight to the caller's callback, and the name's styling
 * comes from the supplied state-list params.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.text.TextClickable
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun AuthorComposable(
    name: String,
    badgeUrl: String?,
    authorStateListParamsUI: LabelWithStateListParamsUI,
    onAuthorClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier,
    ) {
        TextClickable(text = name, stateListParamsUI = authorStateListParamsUI, onClick = { onAuthorClick() })
        // A null badgeUrl skips both the spacer and the image, so no trailing gap is left after
        // the name.
        if (badgeUrl != null) {
            Spacer(Modifier.width(3.dp))
            // The badge is fixed at 24dp square and cropped to fill it, so non-square images lose
            // their edges rather than being letterboxed.
            GlideImage(
                model = badgeUrl,
                contentDescription = "author badge",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}
