/*
 * Shows the tour web page under the configured API base url, built each time the view is made.
 */
package com.jalverel.helpontour.presentation.legacy.modules.tour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.createWebPageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The tour dates, the "tour" page of the API's site.
 */
@AndroidEntryPoint
class TourTabbarFragment : Hilt_TourTabbarFragment() {
    /**
     * Trailing slashes are trimmed, so bases "a/" and "a" both give "a/tour"; a null base throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createWebPageView(App.preferencesRepository.apiBaseUrl!!.trimEnd('/') + "/tour")
}
