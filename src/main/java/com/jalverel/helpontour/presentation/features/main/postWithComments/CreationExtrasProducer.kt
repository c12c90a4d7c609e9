/*
 * Supplies CreationExtras for view model creation, taking them from the given producer when there
 * is one and otherwise from the owner's defaults.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner Lazy is read only when extrasProducer is null, and an owner without a default
        // factory gets CreationExtras.Empty.
        return extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelCreationExtras
            }

            else -> {
                CreationExtras.Empty
            }
        }
    }
}
