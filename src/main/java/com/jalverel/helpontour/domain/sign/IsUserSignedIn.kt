/*
 * Contract answering whether a user is currently signed in.
 */
package com.jalverel.helpontour.domain.sign

interface IsUserSignedIn {
    operator fun invoke(): Boolean
}
