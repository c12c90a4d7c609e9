/*
 * Loads the feed categories, builds one UpdatesViewModel per category and exposes the category
 * titles, the selected index, the active feed and errors as LiveData. The init block starts the
 * first load. reloadCategories compares each response with the cached list, and only a changed
 * list makes fillFeed rebuild the feeds and select the first one. switchSortOrder then swaps the
 * active feed by position. A failed category load publishes an UpdatesError, which
 * onAlertErrorDismiss resets to None.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.PostsNetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.FeedCategoryRequest
import com.jalverel.helpontour.data.models.FeedCategory
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy

class MasterUpdatesViewModel(
    private val networkService: PostsNetworkService,
    private val userPolicy: UserPolicyLegacy
) : ViewModel() {
    /**
     * Last accepted category list; each response is compared with it by list equality to decide
     * whether the feeds must be rebuilt.
     */
    private var categoriesData: List<FeedCategory> = listOf()
    /**
     * Positions match the titles in _categories, so a selected title index picks its feed here.
     */
    private var viewModels: List<UpdatesViewModel> = listOf()

    private val _categories = MutableLiveData<List<String>>()
    val categories: LiveData<List<String>> = _categories

    private val _indexOfSelectedCategory = MutableLiveData<Int>()
    val indexOfSelectedCategory: LiveData<Int> = _indexOfSelectedCategory

    private val _activeFeed = MutableLiveData<UpdatesViewModel>()
    val activeFeed: LiveData<UpdatesViewModel> = _activeFeed

    private val _error = MutableLiveData<UpdatesError>()
    val error: LiveData<UpdatesError> = _error

    init {
        _categories.value = listOf()
        // Stays null until the first successful load sets it to 0.
        _indexOfSelectedCategory.value = null
        reloadCategoriesAndData()
    }

    fun reloadCategoriesAndData() {
        // Unchanged categories keep the current feeds, so only the active one is reloaded
        reloadCategories { postsAreFresh ->
            if (!postsAreFresh) {
                _activeFeed.value?.loadPosts()
            }
        }
    }

    fun switchSortOrder(index: Int) {
        // Indexes at or past the feed count are ignored; with 3 feeds, index 3 changes nothing.
        if (index >= viewModels.size) return
        _indexOfSelectedCategory.value = index
        _activeFeed.value = viewModels[index]
    }

    fun onAlertErrorDismiss() {
        _error.value = UpdatesError.None
    }
    /**
     * onComplete runs only on success, so after a failure nothing is reloaded.
     */
    private fun reloadCategories(onComplete: (postsAreFresh: Boolean) -> Unit) {
        return networkService.loadFeedCategories(object : FeedCategoryRequest.Completion {
            override fun success(categories: List<FeedCategory>) {
                // On the first load categoriesData is empty, so any non-empty response counts as
                // new; an empty response equals it, and then the null active feed loads nothing.
                val isNewData = categoriesData != categories
                if (isNewData) {
                    categoriesData = categories
                    fillFeed(categories)
                }
                // True here means fillFeed already loaded the first feed, which keeps the caller
                // from loading it twice.
                onComplete(isNewData)
            }

            override fun failure(error: ApiError) {
                _error.value = error.toUpdatesError()
            }
        })
    }

    private fun fillFeed(categories: List<FeedCategory>) {
        // Every change creates fresh feeds, so posts loaded into the previous ones are dropped.
        viewModels = categories.map { category ->
            UpdatesViewModel(category.title, category.link, networkService, userPolicy)
        }
        // viewModels is assigned first so that switchSortOrder indexes into the new list; an empty
        // list leaves no active feed while the index is still set to 0.
        _activeFeed.value = viewModels.firstOrNull()
        _activeFeed.value?.loadPosts()
        _categories.value = categories.map { it.title }
        _indexOfSelectedCategory.value = 0
    }

}
