/*
 * Renders one comment in a post's comment list as a row: a round author avatar, then a column with
 * the author name, an optional options button, the message body, and a footer with the date and an
 * optional reply link. Every colour, text style and visibility switch comes from the passed
 * CommentsConfigUI, so the same composable adapts to different configurations. It holds no state
 * of its own. Each tap is handed back to the caller through a callback that receives the message
 * or its author.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.domain.configuration.postWithComments.CommentsConfigUI
import com.jalverel.helpontour.domain.core.models.AuthorDomain
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.text.TextClickable
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Both the avatar and the author name call onUserClick with the same author, so a change to one
 * tap should be matched in the other.
 */
@Composable
fun CommentComposable(
    commentsConfig: CommentsConfigUI,
    messageUI: MessageUIModel,
    onReplyClick: (message: MessageUIModel) -> Unit,
    onMoreOptionsClick: (message: MessageUIModel) -> Unit,
    onUserClick: (author: AuthorDomain) -> Unit
) {
    // This config is nullable, and when it is null the row shows no options button at all.
    val moreButtonConfigUI = commentsConfig.messageItemConfigUI.moreButtonConfigUI

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        val messageItemConfigUI = commentsConfig.messageItemConfigUI
        // This fixed 16dp gap, added to the row's 8dp start padding, sets the avatar 24dp from the
        // start edge.
        Spacer(Modifier.width(16.dp))

        HelpOnTourButton(
            onClick = {
                onUserClick(messageUI.authorDomain)
            },
        ) {
            // The background is drawn after the circular clip, so the config colour fills the
            // circle wherever the cropped image does not cover it.
            GlideImage(
                model = messageUI.authorDomain.avatarUrl,
                contentDescription = "avatar",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(
                        messageItemConfigUI.avatarConfigUI.backgroundColor,
                        CircleShape,
                    ),
            )
        }

        // The end padding comes after fillMaxWidth, so it insets the content inside the full
        // remaining width rather than shrinking that width.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the options button to the far end, however long the author name
            // is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                AuthorComposable(
                    name = messageUI.authorDomain.name,
                    badgeUrl = messageUI.authorDomain.badgeUrl,
                    authorStateListParamsUI = messageItemConfigUI.usernameStateListParamsUI,
                    onAuthorClick = {
                        onUserClick(messageUI.authorDomain)
                    },
                )
                // The 8dp spacer sits inside this check, so no stray gap is left when the button
                // is absent.
                if (moreButtonConfigUI != null) {
                    Spacer(Modifier.width(8.dp))
                    HelpOnTourButton(
                        onClick = { onMoreOptionsClick(messageUI) },
                        colorStateList = moreButtonConfigUI.iconColors
                    ) {
                        HelpOnTourIcon(
                            icon = moreButtonConfigUI.icon,
                            contentDescription = "icon",
                            modifier = Modifier.size(22.dp)
                        )
                    }
                }
            }
            // The body always uses the body style; this same style is also the fallback for the
            // date label below.
            TextWithConfig(
                text = messageUI.body,
                config = messageItemConfigUI.bodyLabelParamsUI
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // When the config has no time style, the date is drawn in the body style instead
                // of being hidden.
                TextWithConfig(
                    text = messageUI.dateText,
                    config = messageItemConfigUI.timeLabelParamsUI
                        ?: messageItemConfigUI.bodyLabelParamsUI
                )
                Spacer(Modifier.width(4.dp))
                // The link appears only if the visibility flag is true and the reply config with
                // its title style is also present; otherwise the footer shows only the date.
                if (messageItemConfigUI.isReplyButtonVisible) {
                    messageItemConfigUI.replyButtonConfigUI
                        ?.titleLabelWithStateListParamsUI
                        ?.let {
                            TextClickable(
                                text = "Reply",
                                stateListParamsUI = it,
                                onClick = {
                                    onReplyClick(messageUI)
                                },
                            )
                        }
                }
            }
        }
    }
}
