/*
 * Contract returning the post-with-comments screen's styling model on each call.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

interface GetPostWithCommentsConfigurationUseCase {
    operator fun invoke(): PostWithCommentsConfigUI
}
