/*
 * Errors a feed screen can hold: none, or a message to show.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import com.jalverel.helpontour.data.legacy.api.ApiError

sealed class UpdatesError {
    object None : UpdatesError()
    class Message(val description: String) : UpdatesError()
}

/**
 * Each API error becomes a message carrying its description.
 */
fun ApiError.toUpdatesError(): UpdatesError = UpdatesError.Message(description)
