/*
 * Dagger module giving each injection a new AskForPermissionUseCase built on the component's
 * FragmentActivity.
 */
package com.jalverel.helpontour.presentation.usecase

import androidx.fragment.app.FragmentActivity
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import dagger.Module
import dagger.Provides

@Module
object UseCasesActivityModule {
    @Provides
    fun providesAskForPermissionUseCase(activity: FragmentActivity): AskForPermissionUseCase =
        AskForPermissionUseCase(activity)
}
