/*
 * Drives the date-of-birth edit screen. Each view action reaches executeAction, which either
 * updates the one MutableStateFlow of DateOfBirthViewState or posts a navigation target to the
 * navigator. Choosing a month first checks it against the held day and blanks the day if the pair
 * fails. The save button turns ENABLED only when both parts are non-empty. Saving locks the
 * pickers and collects the user update, then either navigates to the profile or unlocks the
 * controls and shows an alert.
 */
package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.extensions.toMonthInt
import com.jalverel.helpontour.core.extensions.toMonthText
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.domain.configuration.profile.dateOfBirth.GetDateOfBirthConfigUseCase
import com.jalverel.helpontour.domain.dateOfBirth.GetDateOfBirthUseCase
import com.jalverel.helpontour.domain.dateOfBirth.GetDaysForMonthUseCase
import com.jalverel.helpontour.domain.dateOfBirth.ValidateDateUseCase
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.user.UpdateUserUseCase
import com.jalverel.helpontour.domain.user.User
import com.jalverel.helpontour.presentation.components.button.ButtonState
import com.jalverel.helpontour.presentation.core.BaseViewModel
import com.jalverel.helpontour.presentation.core.ViewAlert
import com.jalverel.helpontour.presentation.features.main.profile.ProfileAnalytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DateOfBirthViewModel @Inject constructor(
    getDateOfBirthConfigUseCase: GetDateOfBirthConfigUseCase,
    getDateOfBirthUseCase: GetDateOfBirthUseCase,
    private val getDaysForMonthUseCase: GetDaysForMonthUseCase,
    private val validateDateUseCase: ValidateDateUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    val handleLoggingUseCase: HandleLoggingUseCase,
    val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<DateOfBirthViewAction>() {

    /**
     * Built once when the view model is created, so the config and stored date are read a single
     * time; later changes come only from the actions below.
     */
    private val _uiState = MutableStateFlow(
        DateOfBirthViewState(
            configUI = getDateOfBirthConfigUseCase(),
            dateOfBirth = getDateOfBirthUseCase()
        )
    )
    val uiState: StateFlow<DateOfBirthViewState> = _uiState

    private val _navigator = SingleLiveEvent<DateOfBirthNavigation>()
    val navigator: LiveData<DateOfBirthNavigation> get() = _navigator

    override fun executeAction(viewAction: DateOfBirthViewAction) {
        when (viewAction) {
            is DateOfBirthViewAction.DaySelected -> {
                // Enabling looks at the month already in state, not at the new day. Picking day 5
                // while the month is empty leaves the button DISABLED until a month is chosen.
                _uiState.update { state ->
                    state.copy(
                        dateOfBirth = state.dateOfBirth.copy(day = viewAction.day),
                        updateButtonState = if (state.dateOfBirth.month.isNotEmpty()) ButtonState.ENABLED else ButtonState.DISABLED
                    )
                }
            }

            DateOfBirthViewAction.DayPickerClick -> {
                // The offered days depend on the month currently held, so an earlier month choice
                // shapes the day list.
                _navigator.value = DateOfBirthNavigation.GoToDayPicker(getDaysForMonthUseCase(_uiState.value.dateOfBirth.month))
            }

            DateOfBirthViewAction.DismissAlert -> {
                _uiState.update { state -> state.copy(viewAlert = null) }
            }

            is DateOfBirthViewAction.MonthSelected -> {
                validateDateAndUpdateMonth(viewAction.month)
            }

            DateOfBirthViewAction.MonthPickerClick -> {
                // Builds the twelve month labels by passing 1 through 12 to toMonthText.
                _navigator.value = DateOfBirthNavigation.GoToMonthPicker((1..12).map { it.toMonthText(resourcesProvider) })
            }

            DateOfBirthViewAction.UpdateDateOfBirthClick -> {
                updateDateOfBirth()
            }
        }
    }

    private fun validateDateAndUpdateMonth(month: String) {
        // Checks the day already held against the incoming month before storing the month.
        if (validateDateUseCase(_uiState.value.dateOfBirth.day, month)) {
            _uiState.update { state ->
                state.copy(
                    dateOfBirth = state.dateOfBirth.copy(month = month),
                    updateButtonState = if (state.dateOfBirth.day.isNotEmpty()) ButtonState.ENABLED else ButtonState.DISABLED
                )
            }
        } else {
            // When the check fails, the new month is still kept but the day is blanked, which puts
            // the button back to DISABLED until a new day is picked.
            _uiState.update { state ->
                state.copy(
                    dateOfBirth = state.dateOfBirth.copy(month = month, day = ""),
                    updateButtonState = ButtonState.DISABLED
                )
            }
        }
    }

    private fun updateDateOfBirth() {
        // Locks the date pickers and shows loading before the request starts, so no further edits
        // or saves are taken while it runs.
        _uiState.update { state ->
            state.copy(
                dateItemsClickEnabled = false,
                updateButtonState = ButtonState.LOADING
            )
        }
        viewModelScope.launch(dispatcherProvider.main) {
            // Reads the day and month from state inside the coroutine. The day string is parsed as
            // an integer and the month text is turned back into its number.
            val user = User(
                day = _uiState.value.dateOfBirth.day.toInt(),
                month = _uiState.value.dateOfBirth.month.toMonthInt()
            )
            // Only the upstream update flow runs on the io dispatcher. Collection and the state
            // and navigation updates stay on main.
            updateUserUseCase(user).flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is CompleteResponse.Success -> _navigator.value = DateOfBirthNavigation.GoToProfile
                    is CompleteResponse.Error -> {
                        val error = response.error
                        handleLoggingUseCase.log(error.description, ProfileAnalytics.DateOfBirth.ErrorUpdatingDateOfBirth(error.description), error.throwable)
                        // On error the pickers are unlocked and the button is re-enabled so the
                        // user can retry, with the error description shown as an alert.
                        _uiState.update { state ->
                            state.copy(
                                dateItemsClickEnabled = true,
                                updateButtonState = ButtonState.ENABLED,
                                viewAlert = ViewAlert.Message.Generic(resourcesProvider, error.description)
                            )
                        }
                    }
                }
            }
        }
    }
}
