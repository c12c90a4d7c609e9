/*
 * Models the alerts of the post-with-comments screen as a sealed hierarchy, so a when over it can
 * be exhaustive. Error alerts share a message string, while the two option alerts carry either a
 * message id or a full MessageUIModel.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments.model

import com.jalverel.helpontour.presentation.legacy.models.MessageUIModel

sealed interface PostWithCommentsAlert {

    /**
     * The eight error variants differ only by type and all keep their text in the shared message
     * property, so callers tell cases apart by class.
     */
    sealed class PostWithCommentsMessageAlert(val message: String) : PostWithCommentsAlert {
        class LoadPostErrorWithComments(message: String) : PostWithCommentsMessageAlert(message)
        class LoadMessagesError(message: String) : PostWithCommentsMessageAlert(message)
        class SendMessageError(message: String) : PostWithCommentsMessageAlert(message)
        class LikeError(message: String) : PostWithCommentsMessageAlert(message)
        class ReportMessageError(message: String) : PostWithCommentsMessageAlert(message)
        class DeleteMessageError(message: String) : PostWithCommentsMessageAlert(message)
        class BlockAuthorOfMessageError(message: String) : PostWithCommentsMessageAlert(message)
        class ReportAuthorOfMessageError(message: String) : PostWithCommentsMessageAlert(message)
    }

    class OwnUserCommentMoreOptions(val messageId: Int) : PostWithCommentsAlert
    /**
     * Inside this interface the name shadows the top-level sealed class of the same name in this
     * package, so qualify it when both are in scope.
     */
    class OtherUsersCommentMoreOptions(val messageUIModel: MessageUIModel) : PostWithCommentsAlert
}
