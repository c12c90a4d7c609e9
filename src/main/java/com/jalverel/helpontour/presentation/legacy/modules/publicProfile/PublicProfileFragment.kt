/*
 * Shows a user's public profile inside a NavigationFragment. create stores the username and
 * profile url as arguments. onCreateView sets the toolbar title from the username before the
 * toolbar reads it on resume. onViewCreated places a TurbolinksFragment for the url in this
 * fragment's own frame. Its adapter sends same-host links to openGlobalTurbolink with the hosting
 * NavigationFragment, and all others to openUrlInExternalBrowser.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalverel.helpontour.core.extensions.openGlobalTurbolink
import com.jalverel.helpontour.core.extensions.openUrlInExternalBrowser
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksGlobalAdapter

/**
 * A user's public profile: the profile's web page under the user's name. Pages it links to stack on the
 * same navigation; other sites open in the browser.
 */
class PublicProfileFragment : ToolbarNavigation.NavigationChildFragment() {
    /**
     * A new id per instance, used only as the container of the nested page.
     */
    private val contentViewId: Int = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing username gives an empty title; requireArguments throws if no arguments were
        // set, as create does.
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(requireArguments().getString(USERNAME).orEmpty())
        return FrameLayout(inflater.context).apply { id = contentViewId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = TurbolinksFragment.create(requireArguments().getString(URL).orEmpty(), TurbolinksGlobalAdapter().apply {
            // Does nothing when this fragment was not pushed through a NavigationFragment, when
            // that host is gone, or when the fragment is detached.
            onOpenTurbolink = { url -> navigationFragment?.get()?.let { activity?.openGlobalTurbolink(url, it) } }
            onOpenWebLink = { url -> activity?.openUrlInExternalBrowser(url) }
        })
        // Runs for each new view, and replace swaps out any page already in the frame rather than
        // stacking a second one.
        childFragmentManager.beginTransaction().replace(contentViewId, page).commit()
    }

    companion object {
        private const val USERNAME = "USERNAME"
        private const val URL = "URL"

        fun create(username: String, url: String) = PublicProfileFragment().apply {
            arguments = Bundle().apply {
                putString(USERNAME, username)
                putString(URL, url)
            }
        }
    }
}
