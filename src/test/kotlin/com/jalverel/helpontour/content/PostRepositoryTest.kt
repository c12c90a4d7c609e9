/*
 * Checks that updating a like with no like id fails locally with PostLikeError.NullId and sends no
 * request to the server.
 */
package com.jalverel.helpontour.content

import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.data.like.LikeDataModule
import com.jalverel.helpontour.data.post.PostDataModule
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.LikeDomain
import com.jalverel.helpontour.domain.post.PostLikeError
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PostRepositoryTest {
    private val server = StandInServer()
    /**
     * The repository is lazy so it is built after setUp.
     */
    private val repository by lazy {
        PostDataModule.providesPostRepository(PostDataModule.providesPostApi(), LikeDataModule.providesLikeApi())
    }

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun unlikeWithoutLikeIdMakesNoRequest() {
        val fan = server.signedInUser("fan")
        val postId = server.addPost(fan).id
        // Requests are counted after setup, so any request made by the update call would show up.
        val requests = server.requestCount

        // The LikeDomain has a null id, so there is no like for the server to address.
        val result = runBlocking { repository.updatePostLikeState(postId.toString(), LikeDomain(null, true)).single() }

        assertEquals(DomainResponse.Error(PostLikeError.NullId), result)
        // The count is unchanged, so no request reached the server.
        assertEquals(requests, server.requestCount)
    }
}
