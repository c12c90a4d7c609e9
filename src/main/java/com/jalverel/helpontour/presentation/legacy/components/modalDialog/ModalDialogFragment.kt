/*
 * Full-screen dialog that hosts one child fragment in a FrameLayout it builds itself.
 * setContentFragment has to be called before the view is created. onViewCreated then places that
 * fragment into the container through the child fragment manager.
 */
package com.jalverel.helpontour.presentation.legacy.components.modalDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.R

/**
 * A full-screen dialog that shows one content fragment.
 */
class ModalDialogFragment : DialogFragment() {
    /**
     * Each instance gets its own generated id, so the child transaction targets this dialog's
     * container.
     */
    private val contentViewId: Int = View.generateViewId()
    private var contentFragment: Fragment? = null

    fun setContentFragment(fragment: Fragment) {
        contentFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE with the app theme drops the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = contentViewId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no content fragment was set, the dialog stays empty.
        contentFragment?.let { childFragmentManager.beginTransaction().replace(contentViewId, it).commit() }
    }
}
