/*
 * Screen states: AskForPermission makes MainActivity request that permission, and None does
 * nothing.
 */
package com.jalverel.helpontour.presentation.features.main

import com.jalverel.helpontour.presentation.usecase.permissions.Permission

sealed class MainState {
    data class AskForPermission(val permission: Permission) : MainState()
    object None : MainState()
}
