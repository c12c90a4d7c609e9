/*
 * Hosts a stack of child fragments in a content frame below a HelpOnTourToolbar, pushing and
 * popping them through the child fragment manager's back stack. Each time a child in the content
 * frame resumes, showToolbar copies that child's ToolbarConfiguration into the toolbar's state. It
 * also enables the back callback while the back stack has entries, so system back and the toolbar
 * back icon both pop. Pushed children get a weak reference to their NavigationFragment, through
 * which they can push further pages. A root given before the view exists is kept and shown in
 * onViewCreated.
 */
package com.jalverel.helpontour.presentation.legacy.modules.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import java.lang.ref.WeakReference

/**
 * A stack of fragments under a toolbar. The toolbar shows the top child's configuration, with a
 * back icon in place of its left icon above the root; it is hidden for children that are no NavigationChildFragment.
 */
object ToolbarNavigation {

    /**
     * All three fields start null. A null title or right icon clears that part of the toolbar, and
     * a null left icon clears the left icon only at the root.
     */
    class ToolbarConfiguration {
        var title: HelpOnTourToolbarConfig? = null
        var leftIcon: ToolbarIconState? = null
        var rightIcon: ToolbarIconState? = null
    }

    open class NavigationChildFragment : Fragment() {
        /**
         * Set by pushRootFragment and push, and left null for a child added any other way; the
         * reference is weak, so the child holds no strong reference to its host.
         */
        var navigationFragment: WeakReference<NavigationFragment>? = null
        val toolbarConfiguration = ToolbarConfiguration()
    }

    class NavigationFragment : Fragment() {
        /**
         * A new id per instance; it names the content frame and lets the lifecycle callback tell
         * stacked children from other fragments of this manager.
         */
        private val contentViewId: Int = View.generateViewId()
        private var toolbar: HelpOnTourToolbar? = null
        private var rootFragment: Fragment? = null

        /**
         * Starts disabled; showToolbar enables it only while the back stack has entries, so at the
         * root, system back goes to the activity's other handlers.
         */
        private val backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = pop()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Read when a child is resumed: its onResume may have changed its configuration. Dialogs
            // shown on this fragment manager sit outside the content view and leave the toolbar alone.
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered as non-recursive, so only direct children of this manager are
                // reported, not fragments nested inside them.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f.id == contentViewId) showToolbar(f)
                }
            }, false)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            // Kept so showToolbar can update it. Before the view exists it is null, and
            // showToolbar then only sets the back callback.
            toolbar = HelpOnTourToolbar(context)
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(toolbar)
                // Height 0 with weight 1 gives the content frame all the height left below the
                // toolbar.
                addView(FrameLayout(context).apply { id = contentViewId }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Bound to the view's lifecycle, so the callback is removed when the view is destroyed
            // and added again for the next view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            // A root pushed before this fragment had its view is shown now; a recreated view keeps
            // the children it had.
            if (childFragmentManager.findFragmentById(contentViewId) == null) rootFragment?.let { showRoot(it) }
        }

        /**
         * May be called before or after the view exists; rootFragment is stored either way. The
         * root is not put on the back stack, so back never pops it.
         */
        fun pushRootFragment(fragment: Fragment) {
            (fragment as? NavigationChildFragment)?.navigationFragment = WeakReference(this)
            rootFragment = fragment
            if (view != null) showRoot(fragment)
        }

        fun push(item: Fragment, animated: Boolean = true) {
            (item as? NavigationChildFragment)?.navigationFragment = WeakReference(this)
            val transaction = childFragmentManager.beginTransaction()
            if (animated) {
                // Enter, exit, pop enter and pop exit, in that order; the last two play when pop
                // reverses this push.
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            }
            // commit schedules the transaction, so the new child is not yet in place when push
            // returns.
            transaction.replace(contentViewId, item).addToBackStack(null).commit()
        }

        fun pop() {
            // Scheduled like commit; with an empty back stack it does nothing.
            childFragmentManager.popBackStack()
        }

        private fun showRoot(fragment: Fragment) {
            childFragmentManager.beginTransaction().replace(contentViewId, fragment).commit()
        }

        private fun showToolbar(fragment: Fragment) {
            val configuration = (fragment as? NavigationChildFragment)?.toolbarConfiguration
            // Counted when the child resumes: with only the root shown it is 0, so there is no
            // back icon; after one push it is 1.
            val canGoBack = childFragmentManager.backStackEntryCount > 0
            backCallback.isEnabled = canGoBack
            toolbar?.apply {
                hiddenState.value = configuration == null
                config.value = configuration?.title
                rightIconState.value = configuration?.rightIcon
                // A new back icon state is built on each resume, and tapping it calls pop just as
                // system back does.
                leftIconState.value = if (canGoBack) ToolbarIconState(ToolbarIconType.Back, mutableStateOf(true)) { pop() } else configuration?.leftIcon
            }
        }
    }
}
