/*
 * Contract for observing messages as a Flow of nullable MessagesDomain values.
 */
package com.jalverel.helpontour.domain.message

import com.jalverel.helpontour.domain.core.models.MessagesDomain
import kotlinx.coroutines.flow.Flow

interface GetMessagesStateFlowUseCase {
    operator fun invoke(): Flow<MessagesDomain?>
}
