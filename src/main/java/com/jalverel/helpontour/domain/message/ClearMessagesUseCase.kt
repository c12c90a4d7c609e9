/*
 * Contract for clearing messages through a synchronous call that takes no arguments.
 */
package com.jalverel.helpontour.domain.message

interface ClearMessagesUseCase {
    operator fun invoke()
}
