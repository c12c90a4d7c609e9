/*
 * Counts the user as signed in whenever the credentials store holds an access token.
 */
package com.jalverel.helpontour.domain.sign

import com.jalverel.helpontour.data.legacy.CredentialsStore

class IsUserSignedInImpl(private val credentialsStore: CredentialsStore) : IsUserSignedIn {
    override fun invoke(): Boolean = credentialsStore.accessToken != null
}
