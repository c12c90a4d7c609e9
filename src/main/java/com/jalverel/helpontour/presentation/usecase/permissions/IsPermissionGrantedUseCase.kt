/*
 * Answers whether the app holds a Permission now, without prompting.
 */
package com.jalverel.helpontour.presentation.usecase.permissions

interface IsPermissionGrantedUseCase {
    operator fun invoke(permission: Permission): Boolean
}
