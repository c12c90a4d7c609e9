/*
 * Errors MainActivity handles; only Unauthorized shows a sign-up alert.
 */
package com.jalverel.helpontour.presentation.features.main

sealed class MainError {
    data class Unauthorized(val afterSignAction: AfterSignAction? = null) : MainError()
    object None : MainError()
}
