/*
 * Maps a data-layer Post to PostDomain, with the caller supplying the like state; null fields fall
 * back to an empty list, empty strings, zero likes and false flags, while chat stays nullable.
 */
package com.jalverel.helpontour.domain.core.models

import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.data.models.Post

fun Post.toDomain(
    like: LikeDomain
) = PostDomain(
    id = id.toString(),
    postMediaDomainList = media?.map { it.toDomain() } ?: listOf(),
    author = author!!.toDomain(),
    comment = comment ?: "",
    publishedAt = publishedAt?.formatWithoutTime() ?: "",
    likesCount = likesCount ?: 0,
    chat = chat?.toDomain(),
    like = like,
    isFeatured = isFeatured ?: false,
    isExclusive = isExclusive ?: false,
    isLocked = isLocked ?: false
)
