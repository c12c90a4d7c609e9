/*
 * Permissions the app checks or requests, with their manifest names.
 */
package com.jalverel.helpontour.presentation.usecase.permissions

enum class Permission(val manifestName: String) {
    NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
    CAMERA("android.permission.CAMERA")
}
