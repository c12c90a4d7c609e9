/*
 * Result holding either a value of type T or an error of type E.
 */
package com.jalverel.helpontour.domain.core

sealed class DomainResponse<out T, out E> {
    data class Success<out T>(val response: T) : DomainResponse<T, Nothing>()
    data class Error<out E>(val error: E) : DomainResponse<Nothing, E>()
}
