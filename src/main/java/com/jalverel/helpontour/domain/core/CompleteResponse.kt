/*
 * Result for calls with no payload: plain success, or a failure carrying an error of type E.
 */
package com.jalverel.helpontour.domain.core

sealed class CompleteResponse<out E> {
    object Success : CompleteResponse<Nothing>()
    data class Error<out E>(val error: E) : CompleteResponse<E>()
}
