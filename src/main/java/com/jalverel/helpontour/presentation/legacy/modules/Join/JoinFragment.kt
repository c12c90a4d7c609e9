/*
 * Shows the page at the join URL read from the app's preferences. The view is built in code, so
 * the inflater, container and saved state go unused.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.createWebPageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The join page of the web store.
 */
@AndroidEntryPoint
class JoinFragment : Hilt_JoinFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createWebPageView(App.preferencesRepository.joinUrl)
}
