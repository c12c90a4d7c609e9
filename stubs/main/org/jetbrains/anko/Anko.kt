// Stand-in for the Anko library (org.jetbrains.anko), which no registry serves any more.
// Only the members this app calls, written from what its callers need.
package org.jetbrains.anko

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.RelativeLayout
import org.jetbrains.anko.internals.AnkoInternals

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) = throw UnsupportedOperationException()
    override fun removeView(view: View) = throw UnsupportedOperationException()

    companion object {
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

/** Holds the one root view added to it, set as the activity's content view when asked. */
class AnkoContextImpl<T>(override val ctx: Context, override val owner: T, private val setContentView: Boolean) :
    AnkoContext<T> {
    private var view: View? = null

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        check(this.view == null) { "View is already set: ${this.view}" }
        this.view = view
        if (setContentView) (ctx as Activity).setContentView(view)
    }
}

inline fun ViewManager.relativeLayout(init: RelativeLayout.() -> Unit): RelativeLayout {
    val view = RelativeLayout(AnkoInternals.getContext(this))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

val Context.clipboardManager: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
