package com.jalverel.helpontour.presentation.legacy.misc

/**
 * State of a view model's running process; an error carries its payload, e.g. a message.
 */
sealed class ViewModelProcess<out T> {
    object Loading : ViewModelProcess<Nothing>()
    object Success : ViewModelProcess<Nothing>()
    data class Error<out T>(val error: T) : ViewModelProcess<T>()

    companion object {
        fun loading(): ViewModelProcess<Nothing> = Loading
        fun success(): ViewModelProcess<Nothing> = Success
        fun <T> error(error: T): ViewModelProcess<T> = Error(error)
    }
}
