/*
 * Keeps the settings list and a UI state for the settings screen. The initial fetch and every
 * toggle both go through request. It sets Loading, runs the use case's flow on the io dispatcher
 * and, on success, replaces the whole list with the answer. On failure it keeps the old list and
 * raises an alert carrying the error's description.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationsSettings.NotificationsSettingsConfigUI
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCase
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSettingDomain
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsSettingsViewModel @Inject constructor(
    getNotificationsSettingsConfigUseCase: GetNotificationsSettingsConfigUseCase,
    private val getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    val configuration: NotificationsSettingsConfigUI = getNotificationsSettingsConfigUseCase()
    /**
     * Empty until the first successful answer. Each success replaces the whole list, and single
     * keys are never patched in place.
     */
    private val _settings = MutableStateFlow<List<NotificationSettingDomain>>(listOf())
    val settings: StateFlow<List<NotificationSettingDomain>> = _settings
    private val _uiState = MutableStateFlow<UiState>(UiState.None)
    val uiState: StateFlow<UiState> = _uiState

    init {
        // Fetches once per view model, at creation, not once per view.
        request { getNotificationsSettingsUseCase() }
    }

    fun onSettingChanged(key: String, enabled: Boolean) {
        // Nothing changes locally here; the list changes only when the update's answer arrives.
        // Two quick toggles start two requests, and whichever answer comes last sets the list.
        request { updateNotificationsSettingsUseCase(key, enabled) }
    }

    fun onAlertClosed() {
        _uiState.value = UiState.None
    }

    /**
     * Each answer holds all the settings as the server stores them.
     */
    private fun request(call: suspend () -> Flow<DomainResponse<List<NotificationSettingDomain>, ApiError>>) {
        // Loading is set before the coroutine starts, so the screen shows progress even before the
        // request runs.
        _uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            call()
                .flowOn(dispatcherProvider.io)
                .collect {
                    when (it) {
                        is DomainResponse.Success -> {
                            // The list is written before the state, so by the time the overlay
                            // goes away the rows already show the answer.
                            _settings.value = it.response
                            _uiState.value = UiState.None
                        }
                        is DomainResponse.Error -> _uiState.value = UiState.ShowAlert(it.error.description)
                    }
                }
        }
    }
}
