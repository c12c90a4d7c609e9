/*
 * Lays out one post as a column: a tappable author row with a round avatar, the name and the
 * publish date, then the post text, then a like line. Every text goes through TextWithConfig with
 * a style from postConfig, so the look comes from configuration. The composable keeps no state of
 * its own. The liked flag and the count are read from post, and taps are only passed to
 * onLikeClick and onAuthorClick. The caller must supply an updated post for the heart or the count
 * to change.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.jalverel.helpontour.domain.configuration.postWithComments.PostConfigUI
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

/**
 * The post's author (avatar and name open the profile), date, text, and the like button with the likes count.
 */
@Composable
fun PostTextComposable(
    post: PostDomain,
    postConfig: PostConfigUI,
    modifier: Modifier,
    onLikeClick: () -> Unit,
    onAuthorClick: (AuthorDomain) -> Unit
) {
    Column(modifier = modifier.padding(top = 16.dp)) {
        // The clickable covers the whole row, so a tap on the avatar, the name or the date reports
        // post.author.
        Row(
            modifier = Modifier.clickable { onAuthorClick(post.author) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Crop fills the 40 dp square before the circle clip, and the configured background
            // colour is drawn in the same circle behind the image.
            GlideImage(
                model = post.author.avatarUrl,
                contentDescription = "avatar",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(postConfig.avatarConfigUI.backgroundColor, CircleShape)
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                TextWithConfig(text = post.author.name, config = postConfig.authorLabelParamsUI)
                TextWithConfig(text = post.publishedAt, config = postConfig.dateLabelParamsUI)
            }
        }
        TextWithConfig(
            text = post.comment,
            config = postConfig.messageLabelParamsUI,
            modifier = Modifier.padding(top = 12.dp)
        )
        // The heart is filled when post.like.liked is true. For example, liked with likesCount 12
        // shows "♥ 12", and not liked shows "♡ 12". Padding comes before clickable, so the 12 dp
        // gap above the line does not respond to taps.
        TextWithConfig(
            text = "${if (post.like.liked) "♥" else "♡"} ${post.likesCount}",
            config = postConfig.messageLabelParamsUI,
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable(onClick = onLikeClick)
        )
    }
}
