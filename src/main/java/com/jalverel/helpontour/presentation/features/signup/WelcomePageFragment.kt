package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.R

/**
 * Greets a new user before the sign-in flow; onFinish runs when the user goes on.
 */
class WelcomePageFragment : Fragment() {
    var onFinish: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome_page, container, false).apply {
            findViewById<View>(R.id.welcome_page_continue).setOnClickListener { onFinish?.invoke() }
        }
}
