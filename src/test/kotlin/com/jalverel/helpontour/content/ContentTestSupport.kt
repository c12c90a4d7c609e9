/*
 * Provides StandInServer and Flow helpers that the content tests use to set up a signed-in user,
 * add posts and wait on state flows.
 */
package com.jalverel.helpontour.content

import com.jalverel.helpontour.App
import com.jalverel.helpontour.accounts.signIn
import com.jalverel.helpontour.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import standin.AccountStore
import standin.ContentStore
import standin.StandInServer
import standin.accounts
import standin.content

/** Signs a new account in on the device, with the user stored as the app stores it. */
fun StandInServer.signedInUser(name: String): AccountStore.Account =
    accounts.addUser("$name@example.com", name, "secret1").also {
        signIn(it)
        // The app's user repository receives a User built only from the account id.
        App.userRepository.user = User(it.id)
    }

/**
 * Adds a post in the first existing category, or creates "Updates" when there is none. By default
 * the post is by author with the body "Hello", and the post builder receives the id.
 */
fun StandInServer.addPost(author: AccountStore.Account, post: (Int) -> ContentStore.Post = { ContentStore.Post(it, author, "Hello") }) =
    content.addPost(listOf(content.categories.firstOrNull() ?: content.addCategory("Updates")), post)

/**
 * Blocks until the flow emits a value that meets condition and returns that value. After 10
 * seconds withTimeout throws, so a state that never arrives fails the test instead of hanging it.
 */
fun <T> Flow<T>.await(condition: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(condition) } }
