/*
 * Checks a Permission against the context with ContextCompat; only PERMISSION_GRANTED gives true,
 * and any other result gives false.
 */
package com.jalverel.helpontour.presentation.usecase.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class IsPermissionGrantedUseCaseImpl(private val context: Context) : IsPermissionGrantedUseCase {
    override fun invoke(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.manifestName) ==
            PackageManager.PERMISSION_GRANTED
}
