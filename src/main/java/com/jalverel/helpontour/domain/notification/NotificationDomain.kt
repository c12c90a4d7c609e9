package com.jalverel.helpontour.domain.notification

/**
 * postId is the post the notification opens, if any.
 */
data class NotificationDomain(
    val id: Int,
    val title: String,
    val text: String?,
    val date: String,
    val postId: String?
)

data class NotificationsDomain(
    val notifications: List<NotificationDomain>,
    val nextPage: String?
)
