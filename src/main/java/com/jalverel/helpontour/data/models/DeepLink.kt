/*
 * Closed hierarchy of app link targets; the only target is a post, named by a string id.
 */
package com.jalverel.helpontour.data.models

sealed class DeepLink {
    sealed class AppLink : DeepLink() {
        data class PostWithComments(val postId: String) : AppLink()
    }
}
