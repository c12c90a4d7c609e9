/*
 * Like failures: NullId, or Api wrapping an ApiError.
 */
package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.data.legacy.api.ApiError

sealed class PostLikeError {
    object NullId : PostLikeError()
    class Api(val apiError: ApiError) : PostLikeError()
}
