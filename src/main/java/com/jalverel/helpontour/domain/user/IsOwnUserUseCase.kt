/*
 * Compares authorId with the stored user's id; with no stored user, the answer is false.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface

class IsOwnUserUseCase(private val preferencesRepository: PreferencesRepositoryInterface) {
    operator fun invoke(authorId: Int): Boolean = preferencesRepository.user?.id == authorId
}
