/*
 * Notification center destinations: a post's comments, chosen by id, or signup.
 */
package com.jalverel.helpontour.presentation.features.main.notifications

sealed class NotificationCenterNavigation {
    class PostWithComments(val postId: String): NotificationCenterNavigation()
    object Signup : NotificationCenterNavigation()
}
