package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData

/**
 * A debug launch may hand the global app another app-configuration URL. When it differs from the
 * one in use, the user's data is dropped and the new URL is stored.
 */
class HandleAndroidStudioDebugAppConfigurationUrlUseCase(
    private val is237GlobalApp: Is237GlobalApp,
    private val getAppConfigurationUrl: GetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserData,
    private val setAppConfigurationUrl: SetAppConfigurationUrl
) {
    operator fun invoke(debugAppConfigurationUrl: String?) {
        if (!is237GlobalApp() || debugAppConfigurationUrl.isNullOrBlank() ||
            debugAppConfigurationUrl == getAppConfigurationUrl()
        ) return

        deleteAllUserData()
        setAppConfigurationUrl(debugAppConfigurationUrl)
    }
}
