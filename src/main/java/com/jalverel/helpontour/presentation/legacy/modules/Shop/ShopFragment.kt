/*
 * Shows a web page whose address comes from the app-wide preferences repository; injection is
 * handled by its base class.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.createWebPageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The shop web page.
 */
@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment() {
    /**
     * The URL is read on every view creation, so a changed shop address shows the next time the
     * view is rebuilt.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createWebPageView(App.preferencesRepository.shopUrl)
}
