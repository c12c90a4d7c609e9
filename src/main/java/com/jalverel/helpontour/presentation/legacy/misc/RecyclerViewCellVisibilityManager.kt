/*
 * Adds a child-attach listener to the RecyclerView on construction and reports each attached
 * cell's view type to the callback. The RecyclerView is held weakly; if it is already gone at
 * construction, no listener is added.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Reports the view type of each cell the RecyclerView attaches, after the layout pass that shows it.
 */
class RecyclerViewCellVisibilityManager(private val recyclerView: WeakReference<RecyclerView>) {
    private var onCellDisplayed: ((viewType: Int) -> Unit)? = null

    init {
        recyclerView.get()?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val viewType = recyclerView.get()?.getChildViewHolder(view)?.itemViewType ?: return
                // Posting defers the report until after the current layout pass. onCellDisplayed
                // is read only when the post runs, so a callback set by then still gets the event.
                view.post { onCellDisplayed?.invoke(viewType) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun setOnCellDisplayed(onCellDisplayed: (viewType: Int) -> Unit) {
        this.onCellDisplayed = onCellDisplayed
    }
}
