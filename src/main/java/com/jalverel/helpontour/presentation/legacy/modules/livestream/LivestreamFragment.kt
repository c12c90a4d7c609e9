/*
 * Shows the title and live status of a Livestream passed in through its arguments, and sets the
 * bottom bar's livestream badge from whether that stream is ongoing.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.updateLivestreamTabbarBadge
import com.jalverel.helpontour.data.models.Livestream
import com.jalverel.helpontour.presentation.features.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * A livestream's title and live status; while it is on, the updates tab carries a badge.
 */
@AndroidEntryPoint
class LivestreamFragment : Hilt_LivestreamFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The safe cast turns a missing or wrong-typed argument into null. Then the badge is
        // cleared and the text is empty.
        val livestream = arguments?.getSerializable(kLivestreamArgument) as? Livestream
        (activity as? MainActivity)?.updateLivestreamTabbarBadge(livestream?.isOngoing == true)
        return TextView(inflater.context).apply {
            // Missing parts are dropped. A title with no status shows only the title, with no
            // blank second line.
            text = listOfNotNull(livestream?.title, livestream?.liveStatusTitle).joinToString("\n")
        }
    }

    companion object {
        const val kLivestreamArgument = "livestream"

        /**
         * The Livestream travels in the arguments as a Serializable, so it is restored with the
         * fragment after recreation.
         */
        fun create(livestream: Livestream) = LivestreamFragment().apply {
            arguments = Bundle().apply { putSerializable(kLivestreamArgument, livestream) }
        }
    }
}
