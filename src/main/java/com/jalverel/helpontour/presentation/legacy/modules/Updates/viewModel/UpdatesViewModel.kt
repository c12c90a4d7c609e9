/*
 * Fetches the posts of one category link and turns each Post into a PostUIModel for display,
 * publishing either the list or an UpdatesError as LiveData. The private mappers fill the gaps in
 * the server data. Missing flags become false, missing text becomes an empty string and missing
 * media sizes become 100. Comment URLs that lack their url, start or length are dropped.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.PostsNetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.FeedCategoryRequest
import com.jalverel.helpontour.data.models.Post
import com.jalverel.helpontour.data.models.PostCommentURL
import com.jalverel.helpontour.data.models.PostMedia
import com.jalverel.helpontour.presentation.legacy.models.PostUIModel
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy

private fun Post.toUIModel(): PostUIModel {
    val result = PostUIModel()
    result.id = this.id
    result.exclusive = this.isExclusive ?: false
    result.featured = this.isFeatured ?: false
    result.isLocked = this.isLocked ?: false
    result.lockedTextImage = this.lockedTextImage
    result.info = this.comment ?: ""
    result.authorName = this.author?.username ?: ""
    result.authorAvatarUrl = this.author?.avatarUrl
    result.authorBadgeUrl = this.author?.badgeIconUrlString?.let { Uri.parse(it) }
    result.commentsLink = this.chat?.messagesUrl
    result.authorPublicProfileURL = this.author?.publicProfileUrl
    result.usernamesUrl = this.chat?.usernamesUrl
    result.livestream = this.isLivestream
    // Formats with grouping separators for the default locale, e.g. 12345 becomes "12,345" in
    // English; a post without chat shows "0".
    result.commentsCount = String.format("%,d", this.chat?.messagesCount ?: 0)

    // Without chat data, result.chat keeps whatever PostUIModel starts with.
    this.chat?.let { result.chat = PostUIModel.Chat( it.messagesUrl, it.usernamesUrl ) }

    this.publishedAt?.let { result.date = it.formatWithoutTime()}

    // Locked posts with a locked image show only that image instead of their media
    result.media = mutableListOf<PostUIModel.Media>().apply {
        // isLocked has already had null mapped to false; a null or blank locked image falls
        // through to the normal media.
        if (result.isLocked && this@toUIModel.lockedImageUrl.isNullOrBlank().not()) {
            add(PostUIModel.Media().apply {
                imageUrl = this@toUIModel.lockedImageUrl
                imageHeight = 100
                imageWidth = 100
            })
        } else {
            // A null media list yields no media entries.
            addAll(this@toUIModel.media?.map { it.toUIModel() } ?: listOf())
        }
    }

    // mapNotNull removes the entries that the PostCommentURL mapper rejects as incomplete.
    result.urlsInComment = this.urlsInComment?.mapNotNull { it.toUIModel() } ?: listOf()
    return result
}

private fun PostMedia.toUIModel(): PostUIModel.Media {
    val result = PostUIModel.Media()
    result.imageUrl = this.imageUrl ?: ""
    result.videoUrl = this.videoUrl
    result.imageWidth = this.imageWidth ?: 100
    result.imageHeight = this.imageHeight ?: 100
    return result
}

/**
 * Returns null unless all three values are present; they are copied to locals so that the null
 * checks smart-cast.
 */
private fun PostCommentURL.toUIModel(): PostUIModel.PostCommentURL? {
    val url = this.url
    val start = this.start
    val length = this.length
    return if (url != null && start != null && length != null) {
        PostUIModel.PostCommentURL(url, start, length)
    } else {
        null
    }
}

/**
 * The posts of one feed category.
 */
class UpdatesViewModel(
    val title: String,
    private val link: String,
    private val networkService: PostsNetworkService,
    private val userPolicy: UserPolicyLegacy
) {
    private val _posts = MutableLiveData<List<PostUIModel>>()
    val posts: LiveData<List<PostUIModel>> = _posts

    private val _error = MutableLiveData<UpdatesError>()
    val error: LiveData<UpdatesError> = _error

    /**
     * Each call sends a new request and replaces the whole post list on success, while a failure
     * keeps the previous posts and only sets the error.
     */
    fun loadPosts() {
        networkService.loadPosts(link, object : FeedCategoryRequest.PostsCompletion {
            override fun success(posts: List<Post>) {
                _posts.value = posts.map { it.toUIModel() }
            }

            override fun failure(error: ApiError) {
                _error.value = error.toUpdatesError()
            }
        })
    }
}
