/*
 * Action to run after sign-up; its one value navigates to membership.
 */
package com.jalverel.helpontour.presentation.features.main

enum class AfterSignAction {
    NavigateToMembership
}
