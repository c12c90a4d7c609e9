/*
 * Shows a chat's comments with an input field, a mention picker and per-comment action dialogs,
 * and links a CommentsView built with Anko to a CommentsViewModel. The Chat arrives through the
 * arguments bundle set by create. onCreate builds the view model from that chat's id and URLs,
 * resets it, registers the observers and then starts watching message changes. LiveData from the
 * view model sets the adapter flags and the view widgets, while view callbacks (typing, selection,
 * send, mention pick, reply dismissal, loading-cell display) go back to the view model. The alert
 * state picks which dialog to show, and dialog buttons report back to the view model.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.openUrlInExternalBrowser
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.InMemoryMessagesStore
import com.jalverel.helpontour.data.models.Chat
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.misc.RecyclerViewCellVisibilityManager
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.CommentsView
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views.cell_builder.CommunityBoardCellBuilder
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment() {

    companion object {
        /**
         * Bundle key that create writes the Chat under and the chat getter reads it back from.
         */
        private const val chatArgumentId = "chatArgumentId"

        /**
         * Passing the chat through arguments lets the chat getter read it again after the fragment
         * is recreated.
         */
        fun create(chat: Chat): CommentsFragment {
            val bundle = Bundle()

            bundle.putSerializable(chatArgumentId, chat)
            return CommentsFragment().apply { arguments = bundle }
        }
    }

    @Inject
    lateinit var actionCableManager: ActionCableManager

    /**
     * The field keeps the manager reachable for the fragment's lifetime, and the manager gets the
     * recycler view only through a WeakReference.
     */
    private var cellVisibilityManager: RecyclerViewCellVisibilityManager? = null

    private lateinit var viewModel: CommentsViewModel

    /**
     * These callbacks read viewModel only when a cell is tapped, which happens after onCreate has
     * set the lateinit.
     */
    private val adapter = CommentsAdapter(cellBuilder = CommunityBoardCellBuilder(), config = ArtistConfig.shared.communityBoardChat).apply {
        setOnMoreButtonTap { position -> viewModel.onMoreCommentClick(position) }
        // The reply target is set in the view model first, then the input gets focus, a step
        // skipped if the view is not a CommentsView.
        setOnReplyPressed { position ->
            viewModel.replyToMessageAtPosition(position)
            commentsView?.setFocusToInputView()
        }
        // A mention opens an in-app profile only when both the username and the link are non-null.
        // Any other link goes to the external browser.
        setOnLinkPressed { messageUrl ->
            if(messageUrl.isMention) {
                val username = messageUrl.mentionedUsername
                val userLink = messageUrl.mentionedUserLink

                if(username != null && userLink != null)
                    openUserProfile(username, userLink)
            } else{
                activity?.openUrlInExternalBrowser(messageUrl.url)
            }
        }
        // A username with no URL does nothing.
        setOnUsernamePressed { username, userUrl ->
            if (userUrl != null) openUserProfile(
                username,
                userUrl
            )
        }
    }

    /**
     * Read once, when the fragment instance is constructed.
     */
    private val isTransitionToUserProfileEnabled = ArtistConfig.shared.communityBoardChat.messageItem.isTransitionToUserProfileEnabled

    /**
     * requireArguments throws if the fragment was built without arguments, so instances must come
     * from create.
     */
    private val chat: Chat
        get() = requireArguments().getSerializable(chatArgumentId) as Chat

    /**
     * Null before onCreateView and after the view is destroyed, which is why every use goes
     * through a safe call.
     */
    private val commentsView: CommentsView?
        get() = view as? CommentsView

    private fun openUserProfile(username: String, url: String) {
        // When the config disables profile transitions, taps on names and mentions are no-ops.
        if (!isTransitionToUserProfileEnabled) return
        val fragment = PublicProfileFragment.create(username, url)
        // If there is no navigation fragment, nothing is pushed.
        navigationFragment?.get()?.push(item = fragment, animated = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory runs only when no view model exists yet for this fragment. On recreation the
        // retained view model is returned, and the new InMemoryMessagesStore is unused.
        viewModel = ViewModelProviders.of(
            this,
            CommentsViewModelFactory(
                chatId = chat.id,
                urlString = chat.messagesUrl,
                usernamesUrl = chat.usernamesUrl,
                messagesStore = InMemoryMessagesStore(),
                currentUserId = App.userRepository.user?.id,
                actionCableManager = actionCableManager
            )
        ).get(CommentsViewModel::class.java)

        // The state is reset before the observers attach, and message observation starts only
        // after they are in place.
        viewModel.resetState()
        addObservers()
        viewModel.startToObserveMessageChanges()
    }

    override fun onPause() {
        super.onPause()

        // Clears input focus so the keyboard does not stay on the comments screen while it is
        // paused.
        commentsView?.resignFocus()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from a pushed profile resets the title, hides the
        // bottom bar and reloads the history.
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("Comments")
        (activity as? MainActivity)?.setBottomNavigationViewVisible(false)
        viewModel.reloadHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the CommentsView through Anko with setContentView false, then calls setupView
        // before the view is returned to the framework.
        return object : AnkoComponent<CommentsFragment> {
            override fun createView(ui: AnkoContext<CommentsFragment>): CommentsView {
                val commentsView = CommentsView(
                    AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0),
                    ArtistConfig.shared.communityBoardChat
                )
                AnkoInternals.addView(ui, commentsView)
                return commentsView
            }
        }.createView(AnkoContext.create(inflater.context, this, false)).also { setupView(it) }
    }

    private fun addObservers() {
        // Each emission replaces the whole list and redraws every row. A null list becomes empty.
        viewModel.comments.observe(this) {
            adapter.setItems(it.orEmpty().toMutableList())
            adapter.notifyDataSetChanged()
        }
        // A null value counts as false, so the empty-state row is hidden.
        viewModel.isNoItemsVisible().observe(this) {
            adapter.displayNoItems = it ?: false
            adapter.notifyDataSetChanged()
        }
        viewModel.isNextPageActivityIndicatorVisible().observe(this) {
            adapter.displayLoadingCell = it ?: false
            adapter.notifyDataSetChanged()
        }
        viewModel.isProgressBarVisible().observe(this) {
            commentsView?.setProgressBarVisible(it)
        }
        viewModel.isMentionPickerVisible().observe(this) {
            commentsView?.mentionPicker?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.mentionPickerValues.observe(this) {
            commentsView?.mentionPicker?.setMentionNames(it.orEmpty())
        }
        viewModel.isMentionPickerActivityIndicatorVisible().observe(this) {
            commentsView?.mentionPicker?.setLoadingMode(it)
        }
        viewModel.isSendButtonEnabled().observe(this) {
            // A null value counts as true, so the button and the text field stay enabled.
            commentsView?.inputView?.setSendButtonEnabled(it ?: true)
        }
        viewModel.isTextInputEnabled().observe(this) {
            commentsView?.inputView?.setInputTextEnabled(it ?: true)
        }
        // These are plain callbacks, not LiveData, so the view model calls them directly, and they
        // do nothing while there is no CommentsView.
        viewModel.replaceInputValue = { value, range ->
            commentsView?.inputView?.replaceInputTextValue(value, range)
        }
        // The newest comment sits at adapter position 0, so scrolling to the last comment means
        // scrolling to 0.
        viewModel.scrollToLastComment = {
            commentsView?.recyclerView?.scrollToPosition(0)
        }
        // A non-null name shows the reply banner, and null removes it.
        viewModel.replyingToUserName.observe(this) {
            if (it != null) commentsView?.inputView?.displayReplyTo(it)
            else commentsView?.inputView?.dismissReplyTo()
        }
        // Each alert state maps to exactly one dialog. None shows nothing.
        viewModel.state.observe(this) { state ->
            when (state) {
                CommentsAlertState.None -> {}
                is CommentsAlertState.Error -> Utils.displayDialog(context!!, state.text) { viewModel.onAlertClosed() }
                is CommentsAlertState.OtherUserCommentActions -> showOtherUserCommentActions(state.commentId)
                is CommentsAlertState.OwnUserCommentActions -> showOwnUserCommentActions(state.commentId, state.actions)
                is CommentsAlertState.ConfirmDeleteComment -> showConfirmDeleteComment(state.commentId)
            }
        }
    }

    private fun setupView(view: CommentsView) {
        view.recyclerView.adapter = adapter

        // The view model may already hold comments when the view is created, for example after the
        // view is rebuilt, so the current value is loaded now rather than waiting for the next
        // emission.
        adapter.setItems(viewModel.comments.value.orEmpty().toMutableList())
        adapter.notifyDataSetChanged()


        cellVisibilityManager = RecyclerViewCellVisibilityManager(
            recyclerView = WeakReference(view.recyclerView)
        ).apply {
            // Load the next page once the loading cell is shown
            setOnCellDisplayed { viewType ->
                if (adapter.isLoadingCell(viewType)) viewModel.loadNextPage()
            }
        }

        // Every text and cursor change is forwarded, which gives the view model the text and the
        // selection range that it later edits through replaceInputValue.
        view.inputView.setOnInputTextChanged { value ->
            viewModel.onInputTextChanged(inputTextValue = value)
        }

        view.inputView.setOnInputTextSelectionChanged { start, end ->
            viewModel.onInputTextSelectionChanged(start, end)
        }

        view.inputView.setOnSend {
            viewModel.sendMessage()
        }

        view.mentionPicker.setOnNameSelected {
            viewModel.onMentionNameSelected(it)
        }
        view.inputView.setOnDismissReplyTo { viewModel.dismissReply() }
    }

    private fun showOtherUserCommentActions(commentId: Int) {
        // The list order must match the which indices below: 0 reports the comment, 1 blocks its
        // author and 2 reports its author. Choosing an item does not call onAlertClosed. Only
        // Cancel does.
        arrayOf(
            context?.getString(R.string.confirm_report_comment_title),
            context?.getString(R.string.confirm_block_user_title),
            context?.getString(R.string.confirm_report_user_title)
        ).let {
            context?.let { context ->
                MaterialAlertDialogBuilder(context)
                    .setItems(it) { _, which ->

                        when (which) {
                            0 -> viewModel.reportComment(commentId)
                            1 -> viewModel.blockAuthorOfComment(commentId)
                            2 -> viewModel.reportAuthorOfComment(commentId)
                        }
                    }
                    .setNegativeButton("Cancel") { _, _ -> viewModel.onAlertClosed() }
                    .show()
            }
        }
    }

    /**
     * The labels follow the order of actions, so which indexes actions directly. For example,
     * tapping the second label passes actions[1].
     */
    private fun showOwnUserCommentActions(commentId: Int, actions: List<CommentsAction>) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setItems(actions.map { getString(it.textId) }.toTypedArray()) { _, which ->
                    viewModel.onOwnUserActionClick(action = actions[which], commentId = commentId)
                }
                .setNegativeButton(R.string.delete_comment_cancel) { _, _ ->
                    viewModel.onAlertClosed()
                }
                .show()
        }
    }

    /**
     * Confirm calls onDeleteCommentClick and Cancel calls onAlertClosed. Dismissing the dialog any
     * other way calls neither.
     */
    private fun showConfirmDeleteComment(commentId: Int) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.delete_comment_title)
                .setMessage(R.string.delete_comment_description)
                .setPositiveButton(R.string.delete_comment_confirm) { _, _ -> viewModel.onDeleteCommentClick(commentId) }
                .setNegativeButton(R.string.delete_comment_cancel) { _, _ ->
                    viewModel.onAlertClosed()
                }
                .show()
        }
    }
}
