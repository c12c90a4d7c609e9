package com.jalverel.helpontour.domain.core.models

import com.jalverel.helpontour.data.like.Like

/**
 * id is the server's like id, present only while the post is liked.
 */
data class LikeDomain(
    val id: Int?,
    val liked: Boolean
)

fun Like?.toDomain() = LikeDomain(id = this?.id, liked = this != null)
