package com.jalverel.helpontour.presentation.usecase.permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Shows the system prompt for a permission from the activity and reports whether it was granted.
 */
class AskForPermissionUseCase(private val activity: ComponentActivity) {
    operator fun invoke(permission: Permission, onResult: (granted: Boolean) -> Unit) {
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            "permission_${permission.name}",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher.unregister()
            onResult(granted)
        }
        launcher.launch(permission.manifestName)
    }
}
