/*
 * Returns the owner's ViewModelStore. The first call initializes the owner Lazy, and later calls
 * reuse that owner.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
