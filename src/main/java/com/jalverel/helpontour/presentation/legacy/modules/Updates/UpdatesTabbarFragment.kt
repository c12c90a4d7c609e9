/*
 * Hosts the updates tab. It builds an empty RelativeLayout with a generated id, places a toolbar
 * navigation stack into it, and pushes a feed screen as the stack's root. Fragment arguments
 * choose the feed type and an optional post id. The feed's callbacks are wired here to push the
 * post composer or comments onto the same stack, or to open the private profile through the main
 * activity.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.jalverel.helpontour.core.extensions.openPrivateProfile
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.CommentsFragment
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.PostComposer.PostComposerFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.relativeLayout

@AndroidEntryPoint
class UpdatesTabbarFragment : Hilt_UpdatesTabbarFragment() {
    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface

    /**
     * The id is generated once per instance so the replace transaction in onViewCreated targets
     * the layout created in onCreateView.
     */
    private val contentViewId: Int = View.generateViewId()
    private val navFragment = ToolbarNavigation.NavigationFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return object : AnkoComponent<UpdatesTabbarFragment> {
            override fun createView(ui: AnkoContext<UpdatesTabbarFragment>): RelativeLayout = with(ui) {
                relativeLayout { id = contentViewId }
            }
        }.createView(AnkoContext.create(inflater.context, this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(contentViewId, navFragment)
        transaction.commit()

        // UPDATES is the default, so a missing argument or an unrecognised string such as "other"
        // keeps it.
        var feedType = UpdatesFragment.FeedType.UPDATES
        when (arguments?.getString(kFeedTypeArgument)) {
            "latest" -> feedType = UpdatesFragment.FeedType.UPDATES
            "community_board" -> feedType = UpdatesFragment.FeedType.COMMUNITY_BOARD
        }

        // Bundle.getInt returns 0 for a missing key. This means postId is null only when there are
        // no arguments at all, and an absent post id arrives as 0.
        val postId = arguments?.getInt(kPostIdArgument)

        val fragment = UpdatesFragment.create(feedType, postId).also { navFragment.pushRootFragment(it) }
        // The stored push notification token is passed along, and nothing happens if the activity
        // is not a MainActivity.
        fragment.onOpenPrivateProfile = { (activity as? MainActivity)?.openPrivateProfile(preferencesRepositoryInterface.pushNotificationToken) }
        fragment.onOpenPostComposer = { navFragment.push(PostComposerFragment()) }
        fragment.onOpenComments = { chat -> navFragment.push(CommentsFragment.create(chat)) }
    }

    /**
     * Callers building this fragment's arguments should use these keys.
     */
    companion object {
        const val kFeedTypeArgument = "feed_type"
        const val kPostIdArgument = "kPostIdArgument"
    }
}
