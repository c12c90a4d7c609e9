/*
 * Builds its whole view in code: the app's toolbar on top, with a WebView taking the rest of the
 * height. setup has to run before the view is created, because onCreateView reads pageUrl and
 * title only at that time; later setup calls change nothing on screen. Closing is left to the host
 * through onClose.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType

/**
 * A web page under a toolbar with its title and a close icon; links open in the same page.
 */
class ModalWebBrowserFragment : Fragment() {
    var onClose: (() -> Unit)? = null
    private var pageUrl = ""
    private var title = ""

    fun setup(url: String, title: String) {
        pageUrl = url
        this.title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val toolbar = HelpOnTourToolbar(context).apply {
            config.value = HelpOnTourToolbarConfig.DefaultDesignTitle(title)
            // onClose is read when the icon is tapped, so the host can set it after the view
            // exists.
            rightIconState.value = ToolbarIconState(ToolbarIconType.Close, mutableStateOf(true)) { onClose?.invoke() }
        }
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            loadUrl(pageUrl)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // A height of 0 with weight 1 gives the WebView all the space below the toolbar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
