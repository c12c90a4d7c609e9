/*
 * Returns the same fragment it was built with on every call.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.fragment.app.Fragment

public class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
