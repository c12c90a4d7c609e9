/*
 * Camera-only wrapper over the permission use cases. isCameraPermissionsGranted asks the use case
 * again on every read. requestCameraPermissions passes along a callback that calls onGranted only
 * on a grant, so a denial does nothing.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.Permission

/**
 * The camera permission the AR screen needs; onGranted runs only when the user grants it.
 */
class PermissionManagerLegacy(
    private val isPermissionGrantedUseCase: IsPermissionGrantedUseCase,
    private val askForPermissionUseCase: AskForPermissionUseCase
) {
    val isCameraPermissionsGranted: Boolean
        get() = isPermissionGrantedUseCase(Permission.CAMERA)

    fun requestCameraPermissions(onGranted: () -> Unit) {
        askForPermissionUseCase(Permission.CAMERA) { granted -> if (granted) onGranted() }
    }
}
