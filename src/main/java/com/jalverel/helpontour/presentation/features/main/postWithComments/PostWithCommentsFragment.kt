/*
 * Shows one post with its media, text and a paged list of comments, plus an input field for
 * writing a comment, all drawn with Compose inside a fragment. onCreateView builds a ComposeView
 * that invokes PostWithCommentsContent with this fragment, and the internal members such as
 * Layout, PostLayout and the LazyListScope builders stay open to such helpers in the module. User
 * actions in the UI call methods on the view model, and the view model's navigator events come
 * back through observeNavigation to open a profile, a video player or the web subscription flow.
 * The post is loaded again on each resume using the id from the arguments, so instances must come
 * from create.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.Modules.Updates.views.ZoomableImage
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.configuration.postWithComments.CommentsConfigUI
import com.jalverel.helpontour.domain.configuration.postWithComments.PostConfigUI
import com.jalverel.helpontour.domain.configuration.postWithComments.PostWithCommentsConfigUI
import com.jalverel.helpontour.domain.core.models.MessagesDomain
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.domain.core.models.PostMediaDomain
import com.jalverel.helpontour.presentation.components.alerts.AlertButtonUI
import com.jalverel.helpontour.presentation.components.alerts.ClickableListAlertLayout
import com.jalverel.helpontour.presentation.components.alerts.MessageAlertLayout
import com.jalverel.helpontour.presentation.components.card.ChipWithImage
import com.jalverel.helpontour.presentation.components.card.ChipWithImageAndText
import com.jalverel.helpontour.presentation.components.field.CommentField
import com.jalverel.helpontour.presentation.components.generic.PullToRefreshLazyList
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.pager.HorizontalPagerComposable
import com.jalverel.helpontour.presentation.components.progress.FullScreenCircularProgress
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.features.main.postWithComments.composable.PostTextComposable
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.MessageToReply
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.OtherUsersCommentMoreOptions
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.PostWithCommentsAlert
import com.jalverel.helpontour.presentation.features.main.postWithComments.model.PostWithCommentsUIState
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerActivity
import com.jalverel.helpontour.presentation.legacy.modules.Updates.MembershipWebStoreFlowManger
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PostWithCommentsFragment: Hilt_PostWithCommentsFragment() {

    /**
     * Read only when the web subscription flow starts from a navigation event.
     */
    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface

    /**
     * Scoped to this fragment, so the same view model instance outlives view recreation and
     * configuration changes.
     */
    internal val viewModel: PostWithCommentsViewModel by viewModels()

    /**
     * Lazy and double-asserted, so the first read throws a NullPointerException if the fragment
     * was built without create and the POST_ID argument is missing.
     */
    private val postId: String by lazy {
        arguments!!.getString(POST_ID)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            // Disposes the composition when the view tree's lifecycle owner is destroyed; for a
            // fragment that is its view lifecycle, so a view torn down on the back stack frees its
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    PostWithCommentsContent(this@PostWithCommentsFragment).invoke()
                }
            }
            // Runs inside onCreateView, so every time the view is recreated the navigator is
            // subscribed again.
            observeNavigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the video player or a profile screen, so
        // the view model gets the post id each time.
        viewModel.onResume(postId)
    }

    /**
     * Rendering functions
     */

    @Composable
    internal fun Layout(state: PostWithCommentsUIState) {
        // Box children draw in order, so the loading or alert layer is drawn over the loaded
        // content, which stays underneath in every state.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            LoadedLayout(
                config = state.configuration,
                postUI = state.postUI,
                messagesUI = state.messagesUI,
                messageToReply = state.messageToReply,
                usersToMention = state.usersToMention,
                commentText = state.commentText,
                scrollToLastPosition = state.scrollToLastPosition,
                isRefreshing = state.isRefreshing
            )
            // The alert payload is cast to PostWithCommentsAlert, so a ShowAlert with any other
            // payload type fails the cast; other UiState values add no overlay.
            when (state.uiState) {
                is UiState.Loading -> LoadingDataLayout(
                    backgroundColor = state.configuration.backgroundColor,
                    progressColor = state.configuration.progressColor
                )
                is UiState.ShowAlert<*> -> AlertLayout(alert = state.uiState.type as PostWithCommentsAlert)
                else -> {}
            }
        }
    }

    /**
     * Column with the list weighted to take all free height and the comment field pinned below it.
     */
    @Composable
    private fun LoadedLayout(
        config: PostWithCommentsConfigUI,
        postUI: PostDomain?,
        messagesUI: MessagesDomain?,
        messageToReply: MessageToReply?,
        usersToMention: List<String>?,
        commentText: TextFieldValue,
        scrollToLastPosition: Boolean,
        isRefreshing: Boolean
    ) = Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = config.backgroundColor),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        PullToRefreshLazyList(
            isRefreshing = isRefreshing,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            scrollToPosition = messagesUI?.let {
                // No scroll target when the flag is off or messages are not loaded. With a next
                // page, chatWithCommentsLayout puts one extra load-previous item before the
                // messages, so the target moves down by one: with 5 messages it is index 6 when a
                // next page exists and 5 when it does not.
                when {
                    !scrollToLastPosition -> null
                    it.nextPage != null -> {
                        it.messages.size + 1
                    }

                    else -> {
                        it.messages.size
                    }
                }
            },
            onRefresh = { viewModel.onRefreshPost(postId) },
            onScrolledToLastPosition = { viewModel.onScrolledToLastPosition() },
            contentBlock = { LoadedLayoutListContent(postUI, messagesUI, this@PostWithCommentsFragment, config).invoke(it) }
        )

        // The input field appears only after messages have loaded and only when the configuration
        // provides an input field config.
        messagesUI?.let {
            config.inputFieldConfigUI?.let {
                CommentField(
                    config = it,
                    text = commentText,
                    replyAuthorName = messageToReply?.authorName ?: "",
                    usersToMention = usersToMention.orEmpty(),
                    onCommentTextChange = { text -> viewModel.onCommentTextChanged(text) },
                    onCloseReplyClick = { viewModel.onCloseReplyClick() },
                    onSendClick = { viewModel.onSendClick() },
                    onUserToMentionClick = { user -> viewModel.onUserToMentionClick(user) },
                )
            }

        }
    }

    /**
     * Adds a single centred item with the no-comments text, styled by the given label params.
     */
    internal fun LazyListScope.chatWithoutCommentsLayout(
        infoLabelParamsUI: LabelParamsUI
    ) = item {
        TextWithConfig(
            text = getString(R.string.no_comments),
            config = infoLabelParamsUI,
            modifier = Modifier
                .padding(all = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Adds the optional load-previous item first, then one item per message, so message indices in
     * the list are shifted by one whenever a next page exists.
     */
    internal fun LazyListScope.chatWithCommentsLayout(
        messagesUI: MessagesDomain,
        commentsConfigUI: CommentsConfigUI
    ) {
        // The next-page value is handed to LoadPreviousCommentsItem; with no next page the item is
        // left out.
        messagesUI.nextPage?.let {
            item {
                LoadPreviousCommentsItem(commentsConfigUI, this@PostWithCommentsFragment, it).invoke(this)
            }
        }
        // Each item gets its position in the messages list, which is also its index into
        // messagesUI.messages.
        items(count = messagesUI.messages.size) { index ->
            CommentsItemContent(commentsConfigUI, messagesUI, this@PostWithCommentsFragment).invoke(this, index)
        }
    }

    @Composable
    private fun LoadingDataLayout(backgroundColor: Color, progressColor: Color) =
        FullScreenCircularProgress(backgroundColor, progressColor)

    @Composable
    internal fun PostLayout(
        post: PostDomain,
        postConfig: PostConfigUI,
        dividerColor: Color
    ) {

        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pager is shown only for posts that have media; text-only posts start with the
            // text block.
            if (post.postMediaDomainList.isNotEmpty()) {
                PostImagesPager(
                    pageCount = post.postMediaDomainList.size,
                    postConfig = postConfig,
                    aspectRatio = post.postMediaDomainList.first().run { width / height },
                    post = post
                )
            }
            PostTextComposable(
                post = post,
                postConfig = postConfig,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                onLikeClick = { viewModel.onPostLikeClick(post.id, post.like) },
                onAuthorClick = { viewModel.onUserClick(it) },
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                color = dividerColor,
                thickness = 1.dp
            )
        }
    }

    @Composable
    private fun PostImagesPager(
        pageCount: Int,
        postConfig: PostConfigUI,
        aspectRatio: Float,
        post: PostDomain,
    ) =
        HorizontalPagerComposable(
            pageCount = pageCount,
            pageIndicatorColors = postConfig.pageIndicatorColors
        ) { index ->
            PostImage(aspectRatio, postConfig, post, index)
        }

    @Composable
    private fun PostImage(
        aspectRatio: Float,
        postConfig: PostConfigUI,
        post: PostDomain,
        index: Int
    ) {
        // The pager index runs from zero up to pageCount, which is the media list size, so it is
        // always a valid index here.
        val media = post.postMediaDomainList[index]
        // Clip comes before background and clickable, so both the fill colour and the click area
        // follow the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .aspectRatio(aspectRatio)
                .background(color = postConfig.imageBackgroundColor)
                .clickable { viewModel.onPostImageClick(media) }
        ) {
            ZoomableImage(
                imageUrl = media.imageUrl,
                modifier = Modifier.fillMaxSize()
            )
            // The featured chip is drawn on every page of a featured post, in the top start
            // corner.
            if (post.isFeatured) {
                ChipWithImageAndText(
                    stringResource(R.string.updates_featured),
                    "",
                    postConfig.featuredConfigUI,
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                )
            }
            // Video items get a play badge in the bottom end corner; the click on the box still
            // goes to onPostImageClick with the media item.
            if (media is PostMediaDomain.Video) {
                ChipWithImage(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp),
                    drawableId = R.drawable.ic_play,
                    contentDescription = "Play Video",
                    backgroundColor = postConfig.playVideoBadgeConfig.backgroundColor,
                    iconColor = postConfig.playVideoBadgeConfig.iconColor
                )
            }
        }
    }

    @Composable
    private fun AlertLayout(alert: PostWithCommentsAlert) {
        // Each alert type maps to its own dialog; any alert type not listed shows nothing.
        when (alert) {
            is PostWithCommentsAlert.PostWithCommentsMessageAlert -> MessageAlertLayout(
                message = alert.message,
                button1 = AlertButtonUI(stringResource(R.string.ok)) { viewModel.onAlertClosed() },
                onDismiss = { viewModel.onAlertClosed() }
            )

            is PostWithCommentsAlert.OtherUsersCommentMoreOptions -> {
                // The list order matters: the selected option's index is looked up in this same
                // list, and the text ids shown come from it in the same order.
                val actions: List<OtherUsersCommentMoreOptions> = listOf(
                    OtherUsersCommentMoreOptions.ReportComment,
                    OtherUsersCommentMoreOptions.BlockUser,
                    OtherUsersCommentMoreOptions.ReportUser
                )
                ClickableListAlertLayout(
                    options = actions.map { it.textResId },
                    onOptionSelected = { viewModel.onOtherUsersCommentMoreOptionsClick(actions[it], alert.messageUIModel) },
                    onDismiss = { viewModel.onAlertClosed() }
                )
            }

            is PostWithCommentsAlert.OwnUserCommentMoreOptions -> MessageAlertLayout(
                title = stringResource(R.string.delete_comment_title),
                message = stringResource(R.string.delete_comment_description),
                button1 = AlertButtonUI(stringResource(R.string.delete_comment_confirm)) {
                    // Confirming deletes by the message id carried in the alert.
                    viewModel.onDeleteMessageClick(alert.messageId)
                },
                button2 = AlertButtonUI(stringResource(R.string.cancel)) { viewModel.onAlertClosed() },
                onDismiss = { viewModel.onAlertClosed() }
            )

            else -> {}
        }
    }

    /**
     * Navigation
     */

    private fun observeNavigation() {
        // Each navigator event is handled once as it arrives; event types not listed are ignored.
        observe(viewModel.navigator) {
            when (it) {
                is PostWithCommentsNavigation.UserProfile -> {
                    // Safe calls mean the profile is not opened when the navigation fragment
                    // reference is null or its target is gone.
                    navigationFragment?.get()?.push(
                        PublicProfileFragment.create(it.userName, it.userProfileUrl)
                    )
                }

                is PostWithCommentsNavigation.FullScreenVideo -> {
                    // The video URL is passed under the "link" extra key and a separate activity
                    // is started, so returning triggers onResume again.
                    Intent(activity, ExoPlayerActivity::class.java).apply {
                        putExtra("link", it.videoUrl)
                        startActivity(this)
                    }
                }

                PostWithCommentsNavigation.WebSubscription -> {
                    // The flow is built with this fragment, the app-wide user repository and the
                    // injected preferences, then started at once.
                    MembershipWebStoreFlowManger(
                        this,
                        App.userRepository,
                        preferencesRepositoryInterface
                    ).start()
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val POST_ID = "POST_ID"

        /**
         * Stores the post id under POST_ID in the arguments, which postId reads lazily later.
         */
        fun create(postId: String): PostWithCommentsFragment {
            val args = Bundle()
            args.putString(POST_ID, postId)
            return PostWithCommentsFragment().apply {
                arguments = args
            }
        }
    }
}
