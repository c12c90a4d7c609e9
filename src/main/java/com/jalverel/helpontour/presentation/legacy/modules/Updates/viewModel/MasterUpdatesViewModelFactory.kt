/*
 * Builds MasterUpdatesViewModel for a ViewModelProvider by wrapping the given FeedCategoryRequest
 * in a PostsNetworkService and passing the user policy through.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.data.legacy.api.PostsNetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.FeedCategoryRequest
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy

class MasterUpdatesViewModelFactory(
    private val feedCategoryRequest: FeedCategoryRequest,
    private val userPolicy: UserPolicyLegacy
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; each call returns a new view model with its own
        // PostsNetworkService, cast to T.
        return MasterUpdatesViewModel(networkService = PostsNetworkService(feedCategoryRequest), userPolicy) as T
    }
}
