package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.NavGraphDirections
import com.jalverel.helpontour.presentation.features.main.MainActivity

/**
 * Opens the signed-in user's own profile tab through the graph's global action.
 */
fun MainActivity.openPrivateProfile(pushNotificationToken: String?) {
    navController?.navigate(NavGraphDirections.actionGlobalProfileDest())
}
