package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.domain.devTools.Environment
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl
import com.jalverel.helpontour.domain.devTools.GetEnvironments
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeEnvironmentViewModel @Inject constructor(
    getEnvironments: GetEnvironments,
    private val getAppConfigurationUrl: GetAppConfigurationUrl,
    private val setAppConfigurationUrl: SetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserData
) : ViewModel() {

    val environments: List<Environment> = getEnvironments()

    fun isCurrent(environment: Environment): Boolean = environment.appConfigurationUrl == getAppConfigurationUrl()

    /**
     * The user belongs to the environment left, so their data go before its URL is stored. Returns
     * whether the app must start again to load the chosen one.
     */
    fun onEnvironmentSelected(environment: Environment): Boolean {
        if (isCurrent(environment)) return false
        deleteAllUserData()
        setAppConfigurationUrl(environment.appConfigurationUrl)
        return true
    }
}
