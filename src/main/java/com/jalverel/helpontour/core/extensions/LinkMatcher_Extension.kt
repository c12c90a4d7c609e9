/*
 * Turns a matched link into an app deep link. Only the "/posts/:id" pattern is tried, giving a
 * PostWithComments with that id, and any other link is reported to Sentry as an error and returns
 * null.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.models.DeepLink
import com.jalverel.helpontour.presentation.usecase.linkMatcher.LinkMatcher
import io.sentry.SentryEvent

fun LinkMatcher.toAppLink(): DeepLink.AppLink? {
    val appLink =
        getPostWithCommentsAppLink(this)

    if (appLink == null) {
        // Failed to parse the link, send report to Sentry.
        SentryEvent()
            .sendError("Invalid appLink: $link")

        return null
    }
    return appLink
}

private fun getPostWithCommentsAppLink(linkMatcher: LinkMatcher): DeepLink.AppLink.PostWithComments? {
    // A failed match, missing path values or missing id each end the chain with null.
    return linkMatcher.match("/posts/:id")
        ?.pathValues
        ?.get("id")
        ?.let { postId ->
            DeepLink.AppLink.PostWithComments(
                postId
            )
        }
}
