/*
 * Declares the entry point a component uses to inject a CommentsFragment.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments;

public interface CommentsFragment_GeneratedInjector {
    void injectCommentsFragment(CommentsFragment commentsFragment);
}
