/*
 * Startup loading as two chained flows: the app configuration first, then the artist configuration
 * from the archiveUrl it returns, then a navigation target chosen by sign-in state. Both flows are
 * moved to the IO dispatcher with flowOn while collection stays on the main dispatcher, so
 * LiveData values are set directly. An error at either stage goes to error, and that response
 * emits no navigation.
 */
package com.jalverel.helpontour.presentation.features.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.GetAppConfiguration
import com.jalverel.helpontour.domain.configuration.GetArtistConfiguration
import com.jalverel.helpontour.domain.configuration.HandleAndroidStudioDebugAppConfigurationUrlUseCase
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl
import com.jalverel.helpontour.domain.sign.IsUserSignedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Loads the app configuration, then the artist configuration archive it names, then opens the
 * signed-in or the signed-out flow.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val getAppConfiguration: GetAppConfiguration,
    private val getArtistConfiguration: GetArtistConfiguration,
    private val isUserSignedIn: IsUserSignedIn,
    private val getAppConfigurationUrl: GetAppConfigurationUrl,
    private val handleAndroidStudioDebugAppConfigurationUrlUseCase: HandleAndroidStudioDebugAppConfigurationUrlUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Receives the destination only after the artist configuration has loaded.
     */
    private val _navigator = SingleLiveEvent<SplashNavigation>()
    val navigator: LiveData<SplashNavigation> get() = _navigator

    /**
     * Holds the ApiError of whichever stage failed.
     */
    private val _error = MutableLiveData<ApiError>()
    val error: LiveData<ApiError> get() = _error

    fun onCreate(debugAppConfigurationUrl: String?) {
        // Runs before getAppConfigurationUrl() is called on the lines below.
        handleAndroidStudioDebugAppConfigurationUrlUseCase(debugAppConfigurationUrl)
        viewModelScope.launch(dispatcherProvider.main) {
            // flowOn moves only the upstream work to IO. Each success suspends this collector
            // until the artist configuration flow completes.
            getAppConfiguration(getAppConfigurationUrl()).flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> loadArtistConfiguration(response.response.archiveUrl)
                    is DomainResponse.Error -> _error.value = response.error
                }
            }
        }
    }

    /**
     * Runs inside the app-configuration collector. isUserSignedIn() is read at the moment the
     * artist configuration succeeds, not when loading started.
     */
    private suspend fun loadArtistConfiguration(url: String) {
        getArtistConfiguration(url).flowOn(dispatcherProvider.io).collect { response ->
            when (response) {
                is CompleteResponse.Success ->
                    _navigator.value = if (isUserSignedIn()) SplashNavigation.Main else SplashNavigation.Login
                is CompleteResponse.Error -> _error.value = response.error
            }
        }
    }
}
