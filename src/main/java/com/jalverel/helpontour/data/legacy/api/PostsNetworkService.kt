/*
 * Thin facade that passes feed category and post loading to FeedCategoryRequest, keeping its
 * callback interfaces unchanged.
 */
package com.jalverel.helpontour.data.legacy.api

import com.jalverel.helpontour.data.legacy.api.Requests.FeedCategoryRequest

class PostsNetworkService(private val feedCategoryRequest: FeedCategoryRequest) {

    fun loadFeedCategories(completion: FeedCategoryRequest.Completion) =
        feedCategoryRequest.execute(completion)

    fun loadPosts(link: String, completion: FeedCategoryRequest.PostsCompletion) =
        feedCategoryRequest.executePosts(link, completion)
}
