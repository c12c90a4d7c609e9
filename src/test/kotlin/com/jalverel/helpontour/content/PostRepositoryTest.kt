package com.jalverel.helpontour.content

import com.jalverel.helpontour.accounts.useAsAppConfiguration
import com.jalverel.helpontour.data.like.LikeDataModule
import com.jalverel.helpontour.data.post.PostDataModule
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.LikeDomain
import com.jalverel.helpontour.domain.core.models.PostDomain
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
import standin.content

@RunWith(RobolectricTestRunner::class)
class PostRepositoryTest {
    private val server = StandInServer()
    private val repository by lazy {
        PostDataModule.providesPostRepository(PostDataModule.providesPostApi(), LikeDataModule.providesLikeApi())
    }

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    private fun post(id: Int) =
        (runBlocking { repository.getPost(id.toString()).single() } as DomainResponse.Success<PostDomain>).response

    @Test
    fun likeGivesTheLikeIdAndUnlikeWithItRemovesTheLike() {
        val fan = server.signedInUser("fan")
        val postId = server.addPost(fan).id
        assertEquals(LikeDomain(null, false), post(postId).like)

        val liked = runBlocking { repository.updatePostLikeState(postId.toString(), post(postId).like).single() }
        val like = server.content.likes.single()
        assertEquals(DomainResponse.Success(LikeDomain(like.id, true)), liked)
        assertEquals(LikeDomain(like.id, true), post(postId).like)
        assertEquals(1, post(postId).likesCount)

        val unliked = runBlocking { repository.updatePostLikeState(postId.toString(), LikeDomain(like.id, true)).single() }
        assertEquals(DomainResponse.Success(LikeDomain(like.id, false)), unliked)
        assertEquals(0, server.content.likes.size)
    }

    @Test
    fun unlikeWithoutLikeIdMakesNoRequest() {
        val fan = server.signedInUser("fan")
        val postId = server.addPost(fan).id
        val requests = server.requestCount

        val result = runBlocking { repository.updatePostLikeState(postId.toString(), LikeDomain(null, true)).single() }

        assertEquals(DomainResponse.Error(PostLikeError.NullId), result)
        assertEquals(requests, server.requestCount)
    }
}
