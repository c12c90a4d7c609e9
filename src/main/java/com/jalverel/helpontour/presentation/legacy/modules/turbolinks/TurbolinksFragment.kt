/*
 * Shows a page in a JavaScript-enabled WebView and hands each navigation the page starts to the
 * adapter instead of following it. create sets the url and adapter as plain fields, not arguments,
 * so they are not kept if the system recreates the fragment.
 */
package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

/**
 * A web page of the app. A tapped link on the page's own host goes to onOpenTurbolink, any other
 * to onOpenWebLink; the page itself never navigates away.
 */
class TurbolinksFragment : ToolbarNavigation.NavigationChildFragment() {
    /**
     * Read when the view is made, so create must set it first; its host decides which links count
     * as the page's own.
     */
    private var pageUrl = ""
    private var adapter: TurbolinksGlobalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val link = request.url.toString()
                    // Hosts are compared exactly, so a link to a subdomain of the page's host goes
                    // to onOpenWebLink.
                    if (request.url.host == Uri.parse(pageUrl).host) {
                        adapter?.onOpenTurbolink?.invoke(link)
                    } else {
                        adapter?.onOpenWebLink?.invoke(link)
                    }
                    // Even with no adapter or a null handler, the load is cancelled and the link
                    // is dropped.
                    return true
                }
            }
            loadUrl(pageUrl)
        }

    companion object {
        fun create(url: String, adapter: TurbolinksGlobalAdapter) = TurbolinksFragment().apply {
            pageUrl = url
            this.adapter = adapter
        }
    }
}
