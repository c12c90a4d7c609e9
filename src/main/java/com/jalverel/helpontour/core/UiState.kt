/*
 * A closed set of screen states: loading, nothing to show, or an alert carrying a value of any
 * type.
 */
package com.jalverel.helpontour.core

sealed class UiState {
    class ShowAlert<T>(val type: T) : UiState()
    object Loading : UiState()
    object None: UiState()
}
