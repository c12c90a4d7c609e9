/*
 * Passes the author id unchanged to the repository as the user to block.
 */
package com.jalverel.helpontour.domain.block

class BlockUseCaseImpl(
    private val blockRepository: BlockRepository
) : BlockUseCase {
    override suspend operator fun invoke(authorId: Int) =
        blockRepository.block(authorId)
}
