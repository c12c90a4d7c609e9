package com.jalverel.helpontour.core.extensions

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksGlobalAdapter

/**
 * The view of a tab showing the web page at url. Pages opened from it stack in the tab; other
 * sites open in the browser.
 */
fun Fragment.createWebPageView(url: String): View {
    val navFragment = ToolbarNavigation.NavigationFragment()
    navFragment.pushRootFragment(TurbolinksFragment.create(url, TurbolinksGlobalAdapter().apply {
        onOpenTurbolink = { activity?.openGlobalTurbolink(it, navFragment) }
        onOpenWebLink = { activity?.openUrlInExternalBrowser(it) }
    }))
    childFragmentManager.beginTransaction().replace(R.id.web_page_content, navFragment).commit()
    return FrameLayout(requireContext()).apply { id = R.id.web_page_content }
}
