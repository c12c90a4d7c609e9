/*
 * Runs the screen for composing a new community board post: the text and an optional image are
 * entered in PostComposerView, and a toolbar icon confirms the post. The icon's enabled flag lives
 * in confirmButtonEnabled, a Compose state shared with the toolbar. updateConfirmButton recomputes
 * it whenever the text changes or the view model's loading flag changes. A confirm tap sends the
 * text and image to PostComposerViewModel.createPost, whose success callback pops this fragment.
 * Picked images come back through onActivityResult and are read out by ImagePicker.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.PostComposer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.isDestroyed
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.misc.ImagePicker
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class PostComposerFragment : ToolbarNavigation.NavigationChildFragment() {
    private var postComposerView : PostComposerView? = null
    private var imagePicker : ImagePicker? = null

    lateinit var viewModel : PostComposerViewModel

    private val confirmButtonEnabled = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // imagePicker stays null when the host is not a MainActivity; then the image button and
        // activity results do nothing.
        imagePicker = (activity as? MainActivity)?.let { ImagePicker(it) }

        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("New Post")
        // The toolbar reads confirmButtonEnabled itself, so writing its value enables or disables
        // the icon with no further call.
        toolbarConfiguration.rightIcon = ToolbarIconState(
            type = ToolbarIconType.PostComposerConfirm,
            isEnabledState = confirmButtonEnabled,
            onClickListener = {
                this.handleConfirmButtonTap()
            }
        )

        // This must run before addObservers and onCreateView, because both read the lateinit
        // viewModel and would throw if it were unset.
        viewModel = ViewModelProviders.of(this).get(PostComposerViewModel::class.java)
        // The fragment itself is the lifecycle owner here, so observers can fire while the view is
        // gone; that is why they reach postComposerView through safe calls.
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setBottomNavigationViewVisible(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ankoComponent = object : AnkoComponent<PostComposerFragment> {
            override fun createView(ui: AnkoContext<PostComposerFragment>): PostComposerView {
                val view = PostComposerView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0))
                AnkoInternals.addView(ui, view)
                return view
            }
        }
        // The view is built without attaching to the container (false); the returned view is
        // attached by the fragment manager.
        postComposerView = ankoComponent.createView(AnkoContext.create(inflater.context, this, false))

        postComposerView?.setOnUpdateImage {
            showImagePickerDialog()
        }

        postComposerView?.setOnRemoveImage {
            // Removing only clears the image on the view; nothing reaches the view model until
            // confirm.
            postComposerView?.setImage(null)
        }

        postComposerView?.setOnValueChange {
            updateConfirmButton()
        }

        // Sets the initial state: with empty text the icon starts disabled.
        updateConfirmButton()
        return postComposerView
    }

    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(context, postComposerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks such as observers or the picker result see null and skip their view
        // updates.
        postComposerView = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val result = imagePicker?.getImageFromActivityResult(requestCode, resultCode, data)
        // A null result (picker cancelled, or another request's result) keeps the image chosen
        // before; only the remove button clears it.
        result?.let { postComposerView?.setImage(it) }
    }

    private fun addObservers() {
        // LiveData redelivers its last value to a re-activated observer, so without dismissError
        // the same dialog would reappear; after dismissal the null value shows nothing.
        viewModel.error.observe(this) { error ->
            if (error != null) {
                Utils.displayDialog(requireNotNull(context), error) {
                    viewModel.dismissError()
                }
            }
        }
        // While loading, the confirm icon is disabled. A null flag counts as not loading.
        viewModel.isActivityIndicatorVisible.observe(this, Observer {
            updateConfirmButton()
            postComposerView?.updateState(it ?: false)
        })
    }

    private fun handleConfirmButtonTap() {
        // Ignores taps that arrive while disabled, such as during an upload, so the same post is
        // not sent twice.
        if (!confirmButtonEnabled.value) {
            return
        }

        postComposerView?.textValue?.let { textValue ->
            viewModel.createPost(textValue, postComposerView?.image) {
                // The success callback comes about a second after the request finishes, so the pop
                // is skipped if the fragment is destroyed by then.
                if (!isDestroyed()) {
                    navigationFragment?.get()?.pop()
                }
            }
        }
    }

    private fun updateConfirmButton() {
        // Example: text "" gives false; "Hi" with loading false gives true; "Hi" with loading true
        // gives false.
        val hasText = postComposerView?.textValue?.isNotEmpty() == true
        confirmButtonEnabled.value = !(viewModel.isActivityIndicatorVisible.value ?: false) && hasText
    }

    private fun showImagePickerDialog() {
        imagePicker?.showPickerDialog(this, null)
    }
}
