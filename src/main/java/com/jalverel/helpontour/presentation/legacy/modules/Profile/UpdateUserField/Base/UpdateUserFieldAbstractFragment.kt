/*
 * Hosts a single-field profile edit screen: a subclass supplies the view and the view model, and
 * this fragment wires them together. Observers for the field error, general error, submit-enabled
 * state and loading state are registered in onCreate, before the view exists, so each handler
 * reaches the view only through nullable calls. onCreateView then builds the view, applies the
 * screen config and copies typed text into the view model. Submit runs the view model's update
 * and, once it succeeds, navigates back.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

abstract class UpdateUserFieldAbstractFragment : ToolbarNavigation.NavigationChildFragment() {
    abstract fun createView(inflater: LayoutInflater): UpdateUserFieldView
    protected abstract fun getViewModel(): UpdateUserFieldViewModel

    /**
     * Null until onCreateView assigns it, so every observer and onPause read it with safe calls.
     */
    protected var userFieldView: UpdateUserFieldView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addViewModelObservers()
    }

    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(context, userFieldView?.valueIF)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        userFieldView = createView(inflater)

        setupView()

        return userFieldView
    }

    private fun addViewModelObservers() {
        getViewModel().fieldError.observe(this, Observer { fieldError ->
            userFieldView?.valueIF?.error = fieldError
        })

        getViewModel().baseError.observe(this, Observer { errorMessage ->
            context?.let { errorMessage?.let { errorMessage ->
                Utils.displayDialog(it, errorMessage, {
                    getViewModel().dismissBaseError()
                })
            } }
        })

        getViewModel().submitEnabled?.observe(this, Observer { status ->
            userFieldView?.submitButton?.isEnabled = status == true
        })

        getViewModel().isLoading.observe(this, Observer { isLoading ->
            userFieldView?.progressIndicator?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        })
    }

    private fun setupView() {
        userFieldView?.setup(getViewModel().screenConfig)

        // Each edit is copied into the view model, which the request later reads as the value to
        // send.
        userFieldView?.valueIF?.setOnValueChanged { value -> getViewModel().fieldValue = value }

        userFieldView?.submitButton?.onSingleClick {
            Utils.hideKeyboard(context)
            // The callback runs after a successful update and pops this screen.
            getViewModel().update {
                activity?.onBackPressed()
            }
        }
    }
}
