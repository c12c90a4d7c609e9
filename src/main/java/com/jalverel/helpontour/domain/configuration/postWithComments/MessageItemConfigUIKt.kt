package com.jalverel.helpontour.domain.configuration.postWithComments

import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.data.configuration.models.toLabelWithStateListParams
import com.jalverel.helpontour.presentation.components.models.toUI

fun CommentsScreen.MessageItem.toUI(): MessageItemConfigUI {
    // Arguments are positional, so order must match the constructor. The two Boolean flags would
    // compile silently if swapped.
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
