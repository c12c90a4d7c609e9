/*
 * Creates PostWithCommentsViewModel instances from seventeen injected dependencies. They cover
 * post and configuration lookup, fetching, sending, clearing and deleting messages, the message
 * state flow, the ActionCable manager, mention lookup, reporting, blocking, own-user checks, like
 * updates, user policy, two cancelable main scopes and dispatchers. The component builds the
 * factory through create, which only stores providers. Every get call resolves all seventeen in
 * constructor order and forwards them to newInstance, which calls the view model constructor.
 * Nothing is cached here, so each get call returns a new view model.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.block.BlockUseCase;
import com.jalverel.helpontour.domain.configuration.postWithComments.GetPostWithCommentsConfigurationUseCase;
import com.jalverel.helpontour.domain.message.ClearMessagesUseCase;
import com.jalverel.helpontour.domain.message.DeleteMessageUseCase;
import com.jalverel.helpontour.domain.message.GetMessagesStateFlowUseCase;
import com.jalverel.helpontour.domain.message.GetMessagesUseCase;
import com.jalverel.helpontour.domain.message.SendMessageUseCase;
import com.jalverel.helpontour.domain.post.GetPostUseCase;
import com.jalverel.helpontour.domain.post.UpdatePostLikeStateUseCase;
import com.jalverel.helpontour.domain.report.ReportUseCase;
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCase;
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase;
import com.jalverel.helpontour.domain.websocket.ActionCableManager;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostWithCommentsViewModel_Factory implements Factory<PostWithCommentsViewModel> {
  /**
   * Field order mirrors constructor order. Each field is a provider resolved only in get, so
   * building the factory creates no dependency.
   */
  private final Provider<GetPostWithCommentsConfigurationUseCase> getPostWithCommentsConfigurationUseCaseProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<GetMessagesUseCase> getMessagesUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<ClearMessagesUseCase> clearMessagesUseCaseProvider;

  private final Provider<GetMessagesStateFlowUseCase> getMessagesStateFlowUseCaseProvider;

  /**
   * MainViewModel_Factory and ComponentsActivity_MembersInjector also take an ActionCableManager
   * provider. Whether they all receive one shared manager depends on the providers passed in, not
   * on these classes.
   */
  private final Provider<ActionCableManager> actionCableManagerProvider;

  private final Provider<GetUsersToMentionUseCase> getUsersToMentionUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<BlockUseCase> blockUseCaseProvider;

  private final Provider<IsOwnUserUseCase> isOwnUserUseCaseProvider;

  private final Provider<UpdatePostLikeStateUseCase> updatePostLikeStateUseCaseProvider;

  private final Provider<UserPolicy> userPolicyProvider;

  /**
   * Two providers share the type CancelableMainScope. This one is forwarded as
   * fetchUsersToMentionScope, the fifteenth constructor argument.
   */
  private final Provider<CancelableMainScope> fetchUsersToMentionScopeProvider;

  /**
   * This one is forwarded as getMessagesScope, the sixteenth argument. Because both scope
   * providers have the same type, swapping them still compiles but gives each scope to the wrong
   * role.
   */
  private final Provider<CancelableMainScope> getMessagesScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Apart from the two CancelableMainScope providers, every parameter has its own type, so a
   * misplaced one fails to compile. The two scope providers can be exchanged without any error,
   * both here and in create.
   */
  public PostWithCommentsViewModel_Factory(
      Provider<GetPostWithCommentsConfigurationUseCase> getPostWithCommentsConfigurationUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ClearMessagesUseCase> clearMessagesUseCaseProvider,
      Provider<GetMessagesStateFlowUseCase> getMessagesStateFlowUseCaseProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<GetUsersToMentionUseCase> getUsersToMentionUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<BlockUseCase> blockUseCaseProvider,
      Provider<IsOwnUserUseCase> isOwnUserUseCaseProvider,
      Provider<UpdatePostLikeStateUseCase> updatePostLikeStateUseCaseProvider,
      Provider<UserPolicy> userPolicyProvider,
      Provider<CancelableMainScope> fetchUsersToMentionScopeProvider,
      Provider<CancelableMainScope> getMessagesScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getPostWithCommentsConfigurationUseCaseProvider = getPostWithCommentsConfigurationUseCaseProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.clearMessagesUseCaseProvider = clearMessagesUseCaseProvider;
    this.getMessagesStateFlowUseCaseProvider = getMessagesStateFlowUseCaseProvider;
    this.actionCableManagerProvider = actionCableManagerProvider;
    this.getUsersToMentionUseCaseProvider = getUsersToMentionUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.blockUseCaseProvider = blockUseCaseProvider;
    this.isOwnUserUseCaseProvider = isOwnUserUseCaseProvider;
    this.updatePostLikeStateUseCaseProvider = updatePostLikeStateUseCaseProvider;
    this.userPolicyProvider = userPolicyProvider;
    // The pair is stored under matching names, so the mention scope and the messages scope keep
    // separate providers.
    this.fetchUsersToMentionScopeProvider = fetchUsersToMentionScopeProvider;
    this.getMessagesScopeProvider = getMessagesScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostWithCommentsViewModel get() {
    // Resolves each provider once per call, left to right. If one throws, the later providers are
    // not asked and no view model is made. Sharing between view models depends on each provider,
    // because this factory holds none of the values.
    return newInstance(getPostWithCommentsConfigurationUseCaseProvider.get(), getPostUseCaseProvider.get(), getMessagesUseCaseProvider.get(), sendMessageUseCaseProvider.get(), clearMessagesUseCaseProvider.get(), getMessagesStateFlowUseCaseProvider.get(), actionCableManagerProvider.get(), getUsersToMentionUseCaseProvider.get(), deleteMessageUseCaseProvider.get(), reportUseCaseProvider.get(), blockUseCaseProvider.get(), isOwnUserUseCaseProvider.get(), updatePostLikeStateUseCaseProvider.get(), userPolicyProvider.get(), fetchUsersToMentionScopeProvider.get(), getMessagesScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that only calls the constructor. Its parameter order must stay the same as
   * the constructor's, or the two scope providers would be swapped without any error.
   */
  public static PostWithCommentsViewModel_Factory create(
      Provider<GetPostWithCommentsConfigurationUseCase> getPostWithCommentsConfigurationUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ClearMessagesUseCase> clearMessagesUseCaseProvider,
      Provider<GetMessagesStateFlowUseCase> getMessagesStateFlowUseCaseProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<GetUsersToMentionUseCase> getUsersToMentionUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<BlockUseCase> blockUseCaseProvider,
      Provider<IsOwnUserUseCase> isOwnUserUseCaseProvider,
      Provider<UpdatePostLikeStateUseCase> updatePostLikeStateUseCaseProvider,
      Provider<UserPolicy> userPolicyProvider,
      Provider<CancelableMainScope> fetchUsersToMentionScopeProvider,
      Provider<CancelableMainScope> getMessagesScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PostWithCommentsViewModel_Factory(getPostWithCommentsConfigurationUseCaseProvider, getPostUseCaseProvider, getMessagesUseCaseProvider, sendMessageUseCaseProvider, clearMessagesUseCaseProvider, getMessagesStateFlowUseCaseProvider, actionCableManagerProvider, getUsersToMentionUseCaseProvider, deleteMessageUseCaseProvider, reportUseCaseProvider, blockUseCaseProvider, isOwnUserUseCaseProvider, updatePostLikeStateUseCaseProvider, userPolicyProvider, fetchUsersToMentionScopeProvider, getMessagesScopeProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from ready objects without providers. The arguments, including
   * fetchUsersToMentionScope before getMessagesScope, reach the constructor unchanged.
   */
  public static PostWithCommentsViewModel newInstance(
      GetPostWithCommentsConfigurationUseCase getPostWithCommentsConfigurationUseCase,
      GetPostUseCase getPostUseCase, GetMessagesUseCase getMessagesUseCase,
      SendMessageUseCase sendMessageUseCase, ClearMessagesUseCase clearMessagesUseCase,
      GetMessagesStateFlowUseCase getMessagesStateFlowUseCase,
      ActionCableManager actionCableManager, GetUsersToMentionUseCase getUsersToMentionUseCase,
      DeleteMessageUseCase deleteMessageUseCase, ReportUseCase reportUseCase,
      BlockUseCase blockUseCase, IsOwnUserUseCase isOwnUserUseCase,
      UpdatePostLikeStateUseCase updatePostLikeStateUseCase, UserPolicy userPolicy,
      CancelableMainScope fetchUsersToMentionScope, CancelableMainScope getMessagesScope,
      DispatcherProvider dispatcherProvider) {
    // The view model constructor takes the same seventeen arguments in this order. Changing it
    // requires matching changes to newInstance, get, create and the constructor of this factory.
    return new PostWithCommentsViewModel(getPostWithCommentsConfigurationUseCase, getPostUseCase, getMessagesUseCase, sendMessageUseCase, clearMessagesUseCase, getMessagesStateFlowUseCase, actionCableManager, getUsersToMentionUseCase, deleteMessageUseCase, reportUseCase, blockUseCase, isOwnUserUseCase, updatePostLikeStateUseCase, userPolicy, fetchUsersToMentionScope, getMessagesScope, dispatcherProvider);
  }
}
