/*
 * Calls the wrapped producer on every invoke and keeps no result, so each call may yield a
 * different owner.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
