/*
 * Shows one feed, chosen by a FeedType argument. A retained MasterUpdatesViewModel supplies the
 * category titles, the selected index and the active category's feed. The view mirrors these into
 * tabs and a RecyclerView, and whenever the active feed changes it moves its posts and error
 * observers to the new one. Actions such as posting and opening comments go through the user
 * policy first, which either allows them, starts the web store flow or ignores them. The screen is
 * open only through the three callback properties, which the owner sets after create.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.core.extensions.updateLivestreamTabbarBadge
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.contentColor
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.api.Requests.FeedCategoryRequest
import com.jalverel.helpontour.data.models.Chat
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.models.PostUIModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.MasterUpdatesViewModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.MasterUpdatesViewModelFactory
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.UpdatesError
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.UpdatesViewModel
import com.jalverel.helpontour.presentation.usecase.userpolicy.PostAction
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The feed: its categories as tabs, the posts of the selected one, and on the community board the button that
 * opens the post composer. Its toolbar has the profile button and the menu button.
 */
@AndroidEntryPoint
class UpdatesFragment : Hilt_UpdatesFragment() {
    /**
     * Stored by name in the arguments and read back with valueOf, so renaming a constant makes
     * feedType throw for arguments saved under the old name.
     */
    enum class FeedType { UPDATES, COMMUNITY_BOARD }

    companion object {
        private const val feedTypeArgument = "feedTypeArgument"
        private const val postIdArgument = "postIdArgument"

        /**
         * The post with postId is scrolled to once the posts are shown.
         */
        fun create(feedType: FeedType, postId: Int?) = UpdatesFragment().apply {
            // A null postId leaves the key out. onCreate then reads the default -1 and treats it
            // as no post to show.
            arguments = Bundle().apply {
                putString(feedTypeArgument, feedType.name)
                postId?.let { putInt(postIdArgument, it) }
            }
        }
    }

    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface

    /**
     * Injected in onAttach, which comes before onCreate, where it is handed to the view model
     * factory.
     */
    @Inject
    lateinit var userPolicy: UserPolicyLegacy

    /**
     * Plain properties that start as no-ops and are not saved, so after the fragment is recreated
     * they do nothing until the owner sets them again.
     */
    var onOpenPrivateProfile: () -> Unit = {}
    var onOpenPostComposer: () -> Unit = {}
    var onOpenComments: (Chat) -> Unit = {}

    private lateinit var viewModel: MasterUpdatesViewModel
    /**
     * Outlives view recreation. Each posts update replaces its whole list.
     */
    private val adapter = PostsAdapter { openComments(it) }
    private var postIdToShow: Int? = null
    /**
     * Compared by identity, so the same error object shows one dialog, even when it is delivered
     * again to a recreated view.
     */
    private var shownError: UpdatesError? = null
    /**
     * The feed this view currently observes, kept so its observers can be removed when another
     * category becomes active.
     */
    private var activeFeed: UpdatesViewModel? = null

    /**
     * Throws if the fragment was built without create, since both the arguments and the key must
     * be present.
     */
    private val feedType: FeedType
        get() = FeedType.valueOf(requireArguments().getString(feedTypeArgument)!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value -1 and any other negative id become null; 0 is kept. For example, create(type,
        // 42) gives 42, and create(type, null) gives null.
        postIdToShow = arguments?.getInt(postIdArgument, -1)?.takeIf { it >= 0 }
        // The factory is only used when this fragment has no MasterUpdatesViewModel yet; after a
        // configuration change the retained one is returned, with its loaded categories.
        viewModel = ViewModelProviders.of(this, MasterUpdatesViewModelFactory(FeedCategoryRequest(), userPolicy))
            .get(MasterUpdatesViewModel::class.java)
        val updates = ArtistConfig.shared.updates
        // The click lambda reads onOpenPrivateProfile when clicked, so a callback set after
        // onCreate still takes effect.
        toolbarConfiguration.leftIcon = ToolbarIconState(ToolbarIconType.Profile(updates.profileButton), mutableStateOf(true)) {
            onOpenPrivateProfile()
        }
        toolbarConfiguration.rightIcon = ToolbarIconState(ToolbarIconType.Menu(updates.menuButton), mutableStateOf(true)) {
            (activity as? MainActivity)?.openMenu()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabs = TabLayout(context).apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            setBackgroundColor(Color.TRANSPARENT)
            ArtistConfig.shared.tabbar.itemLabel.color.let {
                setTabTextColors(it.normal.hexToColor(), it.highlighted.hexToColor())
                setSelectedTabIndicatorColor(it.highlighted.hexToColor())
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // select() in the observers below fires this listener too, so this guard stops
                    // an already-selected index from being switched again.
                    if (tab.position == viewModel.indexOfSelectedCategory.value) return
                    viewModel.switchSortOrder(tab.position)
                    // Only the first category's posts load with the categories; another loads when first shown.
                    viewModel.activeFeed.value?.takeIf { it.posts.value == null }?.loadPosts()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UpdatesFragment.adapter
        }
        // Worked out once per view. Only DENY hides the button; REQUEST_WEB_SUBSCRIPTION keeps it
        // visible and leads to the store when tapped.
        val postingAllowed = userPolicy.canProceedAction(postCreation()) != UserPolicy.Result.DENY
        val composerButton = Button(context).apply {
            text = "New post"
            visibility = if (feedType == FeedType.COMMUNITY_BOARD && postingAllowed) View.VISIBLE else View.GONE
            setOnClickListener { proceed(postCreation()) { onOpenPostComposer() } }
        }

        observe(viewModel.categories) { titles ->
            tabs.removeAllTabs()
            // Tabs are added unselected and the stored index is then selected, which keeps the
            // ViewModel's choice across each rebuild of the tabs.
            titles.forEach { tabs.addTab(tabs.newTab().setText(it), false) }
            viewModel.indexOfSelectedCategory.value?.let { tabs.getTabAt(it)?.select() }
        }
        // Both stay null until the categories arrive, and the feed stays null when there are none.
        viewModel.indexOfSelectedCategory.observe(viewLifecycleOwner, Observer<Int?> { index ->
            index?.let { tabs.getTabAt(it)?.select() }
        })
        viewModel.activeFeed.observe(viewLifecycleOwner, Observer<UpdatesViewModel?> { feed ->
            activeFeed?.posts?.removeObservers(viewLifecycleOwner)
            activeFeed?.error?.removeObservers(viewLifecycleOwner)
            activeFeed = feed
            // A null feed or null posts gives an empty list, so switching to a category that is
            // not yet loaded clears the old posts instead of leaving them shown.
            showPosts(recyclerView, feed?.posts?.value.orEmpty())
            feed?.posts?.let { observe(it) { posts -> showPosts(recyclerView, posts) } }
            feed?.error?.let { observe(it) { error -> showError(error) } }
        })
        observe(viewModel.error) { showError(it) }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // Height 0 with weight 1 makes the list take all the space left between the tabs and
            // the composer button.
            addView(recyclerView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(composerButton, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Coming back to the feed (e.g. from the composer) shows what was posted meanwhile.
        if (viewModel.categories.value.orEmpty().isNotEmpty()) viewModel.reloadCategoriesAndData()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setBottomNavigationViewVisible(true)
    }

    /**
     * The lock flag is read from preferences each time, so a change applies to the next check.
     */
    private fun postCreation() = PostAction.Click(isLocked = preferencesRepositoryInterface.postCreationOnlyForSubscribers)

    /**
     * What the user may not do without a subscription leads to the web store.
     */
    private fun proceed(action: PostAction, onAllowed: () -> Unit) {
        when (userPolicy.canProceedAction(action)) {
            UserPolicy.Result.ALLOW -> onAllowed()
            UserPolicy.Result.REQUEST_WEB_SUBSCRIPTION ->
                MembershipWebStoreFlowManger(this, App.userRepository, preferencesRepositoryInterface).start()
            // A denied action is ignored without any message.
            UserPolicy.Result.DENY -> {}
        }
    }

    private fun openComments(post: PostUIModel) {
        // Posts without a chat do nothing; their rows have no comments label anyway.
        val chat = post.chat ?: return
        // A post's chat has the post's id.
        proceed(PostAction.Click(post.isLocked)) { onOpenComments(Chat(post.id, chat.messagesUrl, chat.usernamesUrl)) }
    }

    private fun showPosts(recyclerView: RecyclerView, posts: List<PostUIModel>) {
        adapter.posts = posts
        adapter.notifyDataSetChanged()
        (activity as? MainActivity)?.updateLivestreamTabbarBadge(posts.any { it.livestream })
        val index = posts.indexOfFirst { it.id == postIdToShow }
        // For post ids [7, 42, 9] and postIdToShow 42, the index is 1, so the list scrolls there
        // and the id is cleared, and later refreshes do not jump back. When postIdToShow is null,
        // no id matches and the index is -1.
        if (index >= 0) recyclerView.scrollToPosition(index).also { postIdToShow = null }
    }

    private fun showError(error: UpdatesError) {
        // None is never shown, and an error object that was already shown is skipped.
        if (error !is UpdatesError.Message || error === shownError) return
        shownError = error
        // Dismissing the dialog lets the view model reset its error.
        Utils.displayDialog(requireContext(), error.description) { viewModel.onAlertErrorDismiss() }
    }

    private class PostsAdapter(private val onOpenComments: (PostUIModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var posts: List<PostUIModel> = listOf()

        override fun getItemCount() = posts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // These values are raw pixels, so the padding's on-screen size depends on the
                // device's density.
                setPadding(32, 24, 32, 24)
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val post = posts[position]
            val cell = holder.itemView as LinearLayout
            val context = cell.context
            val postConfig = ArtistConfig.shared.postWithComments.postConfig
            // Holders are reused, so the views of the previous post are cleared before the cell is
            // rebuilt.
            cell.removeAllViews()
            cell.addView(TextView(context).apply {
                // When both are present the line reads "name · date". When one is null, only the
                // other is shown, with no separator.
                text = listOfNotNull(post.authorName, post.date).joinToString(" · ")
                setTextColor(postConfig.authorLabel.color.hexToColor())
            })
            cell.addView(TextView(context).apply { text = post.info; setTextColor(postConfig.messageLabel.color.hexToColor()) })
            post.media.forEach { media ->
                cell.addView(ImageView(context).apply {
                    adjustViewBounds = true
                    // Glide.with(cell) ties the image load to the cell's view, so the load is
                    // cancelled along with that view.
                    Glide.with(cell).load(media.imageUrl).into(this)
                }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
            if (post.chat != null) cell.addView(TextView(context).apply {
                text = "${post.commentsCount} comments"
                setTextColor(ArtistConfig.shared.contentColor)
                setPadding(0, 16, 0, 0)
                setOnClickListener { onOpenComments(post) }
            })
        }
    }
}
