/*
 * A closed set of alert states: no alert, an error text, a delete confirmation, or an action menu
 * for a comment, identified by its id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

sealed class CommentsAlertState {
    object None: CommentsAlertState()

    class Error(val text: String): CommentsAlertState()

    class ConfirmDeleteComment(val commentId: Int): CommentsAlertState()

    /**
     * Only the own-comment menu carries an explicit action list; the other-user menu holds just
     * the id.
     */
    class OwnUserCommentActions(val commentId: Int, val actions: List<CommentsAction>):
        CommentsAlertState()

    class OtherUserCommentActions(val commentId: Int): CommentsAlertState()
}
