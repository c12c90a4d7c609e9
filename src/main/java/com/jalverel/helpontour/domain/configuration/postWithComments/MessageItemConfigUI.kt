/*
 * Converts a comments-screen message item from the configuration data model into its UI
 * configuration. Each nested label, button and avatar goes through its own toUI mapping, and the
 * two visibility/navigation flags are copied unchanged.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.data.configuration.models.toLabelWithStateListParams
import com.jalverel.helpontour.presentation.components.models.IconButtonConfigUI
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.models.toUI

/**
 * The nullable time label, reply button and more button fields let a message item leave those
 * elements out.
 */
data class MessageItemConfigUI(
    val usernameStateListParamsUI: LabelWithStateListParamsUI,
    val timeLabelParamsUI: LabelParamsUI?,
    val bodyLabelParamsUI: LabelParamsUI,
    val replyButtonConfigUI: ReplyButtonConfigUI?,
    val avatarConfigUI: AvatarConfigUI,
    val isReplyButtonVisible: Boolean,
    val isTransitionToUserProfileEnabled: Boolean,
    val moreButtonConfigUI: IconButtonConfigUI?
)

fun CommentsScreen.MessageItem.toUI(): MessageItemConfigUI {
    /**
     * The arguments are positional, so their order must match the constructor's parameters. The
     * username label is converted in two steps: first into state-list params, then into UI params.
     */
    return MessageItemConfigUI(
        usernameLabel.toLabelWithStateListParams().toUI(),
        timeLabel?.toUI(),
        bodyLabel.toUI(),
        replyButton?.toUI(),
        avatar.toUI(),
        isReplyButtonVisible,
        isTransitionToUserProfileEnabled,
        moreButton.toUI()
    )
}
