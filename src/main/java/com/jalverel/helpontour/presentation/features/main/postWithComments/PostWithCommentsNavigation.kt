/*
 * Sealed hierarchy of three cases, one data-free singleton and two carrying strings, so a when
 * over it can be exhaustive.
 */
package com.jalverel.helpontour.presentation.features.main.postWithComments

sealed class PostWithCommentsNavigation {
    object WebSubscription: PostWithCommentsNavigation()

    class UserProfile(
        val userName: String,
        val userProfileUrl: String
    ): PostWithCommentsNavigation()

    class FullScreenVideo(
        val videoUrl: String
    ): PostWithCommentsNavigation()
}
