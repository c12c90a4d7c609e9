/*
 * Both calls GET through ApiRequest and parse the JSON array body with the shared Gson into a
 * list. Results and errors reach the completion on the main thread.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.FeedCategory
import com.jalverel.helpontour.data.models.Post

/**
 * The feed's categories, and the posts of one category at its link.
 */
class FeedCategoryRequest {

    interface Completion {
        fun success(categories: List<FeedCategory>)
        fun failure(error: ApiError)
    }

    interface PostsCompletion {
        fun success(posts: List<Post>)
        fun failure(error: ApiError)
    }

    fun execute(completion: Completion) {
        // An empty body makes Gson return null, so toList throws and the call is reported through
        // failure.
        ApiRequest.execute(
            ApiRequest.builder("feed_categories").get().build(),
            { ApiRequest.gson.fromJson(it, Array<FeedCategory>::class.java).toList() },
            completion::failure
        ) { categories, _ -> completion.success(categories) }
    }

    /**
     * link is a path relative to the API base URL, joined by ApiRequest.builder the same way as
     * fixed paths.
     */
    fun executePosts(link: String, completion: PostsCompletion) {
        ApiRequest.execute(
            ApiRequest.builder(link).get().build(),
            { ApiRequest.gson.fromJson(it, Array<Post>::class.java).toList() },
            completion::failure
        ) { posts, _ -> completion.success(posts) }
    }
}
