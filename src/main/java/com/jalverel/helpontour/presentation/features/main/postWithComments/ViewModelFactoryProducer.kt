/*
 * Picks the ViewModelProvider.Factory for view model creation, reading the owner Lazy on each
 * call.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner with a default factory supplies it; otherwise, or if that factory is null, the
        // fragment's default factory is used.
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else ->
                fragment.defaultViewModelProviderFactory
        }
    }
}
