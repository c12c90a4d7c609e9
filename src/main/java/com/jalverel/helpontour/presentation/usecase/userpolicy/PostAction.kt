/*
 * Post actions UserPolicy judges; a click records whether the post is locked.
 */
package com.jalverel.helpontour.presentation.usecase.userpolicy

sealed class PostAction {
    data class Click(val isLocked: Boolean) : PostAction()
}
