/*
 * Screens the view model asks MainActivity to open; EmailVerification and Membership share one
 * flow.
 */
package com.jalverel.helpontour.presentation.features.main

sealed class MainNavigation {
    object Notifications : MainNavigation()
    object Signup : MainNavigation()
    object AR : MainNavigation()
    object DevTools : MainNavigation()
    object EmailVerification : MainNavigation()
    object Membership : MainNavigation()
}
