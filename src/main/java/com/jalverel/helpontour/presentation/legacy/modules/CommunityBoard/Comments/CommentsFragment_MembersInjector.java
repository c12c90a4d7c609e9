/*
 * Assigns a CommentsFragment's actionCableManager field from a Dagger provider. The provider is
 * captured at construction, and every injectMembers call fetches an instance and routes it through
 * the static setter.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments;

import com.jalverel.helpontour.domain.websocket.ActionCableManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
    private final Provider<ActionCableManager> actionCableManagerProvider;

    public CommentsFragment_MembersInjector(Provider<ActionCableManager> provider) {
        this.actionCableManagerProvider = provider;
    }

    public static MembersInjector<CommentsFragment> create(Provider<ActionCableManager> provider) {
        return new CommentsFragment_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CommentsFragment commentsFragment) {
        injectActionCableManager(commentsFragment, this.actionCableManagerProvider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private and in this package. It can also be
     * called with an instance obtained elsewhere.
     */
    public static void injectActionCableManager(CommentsFragment commentsFragment, ActionCableManager actionCableManager) {
        commentsFragment.actionCableManager = actionCableManager;
    }
}
