/*
 * Holds the Compose-ready styling for the post-with-comments screen, nested as screen, post,
 * comments, reply button and avatar models, filled from the artist configuration by
 * GetPostWithCommentsConfigurationUseCaseImpl.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.ChipWithImageAndTextConfigUI
import com.jalverel.helpontour.presentation.components.models.CommentFieldConfigUI
import com.jalverel.helpontour.presentation.components.models.CommonButtonConfigUI
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.models.StateListColorUI

/**
 * inputFieldConfigUI may be null, so the screen must cope with having no comment field styling.
 */
data class PostWithCommentsConfigUI(
    val backgroundColor: Color,
    val progressColor: Color,
    val separatorColor: Color,
    val infoLabelParamsUI: LabelParamsUI,
    val postConfigUI: PostConfigUI,
    val commentsConfigUI: CommentsConfigUI,
    val inputFieldConfigUI: CommentFieldConfigUI?
)

/**
 * featuredConfigUI styles the featured chip, whose colours come from the same badge as
 * playVideoBadgeConfig.
 */
data class PostConfigUI(
    val pageIndicatorColors: StateListColorUI,
    val imageBackgroundColor: Color,
    val featuredConfigUI: ChipWithImageAndTextConfigUI,
    val playVideoBadgeConfig: PlayVideoBadgeConfigUI,
    val messageLabelParamsUI: LabelParamsUI,
    val dateLabelParamsUI: LabelParamsUI,
    val authorLabelParamsUI: LabelParamsUI,
    val avatarConfigUI: AvatarConfigUI
)

data class CommentsConfigUI(
    val messageItemConfigUI: MessageItemConfigUI,
    val loadPreviousButtonConfigUI: CommonButtonConfigUI,
    val infoLabelParamsUI: LabelParamsUI
)

/**
 * The title label is nullable, so a reply button may have no title styling.
 */
data class ReplyButtonConfigUI(
    val titleLabelWithStateListParamsUI: LabelWithStateListParamsUI?
)

/**
 * Only a background colour is kept for avatars.
 */
data class AvatarConfigUI(
    val backgroundColor: Color
)
