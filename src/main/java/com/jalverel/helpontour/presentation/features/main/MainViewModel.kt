/*
 * Drives the main screen by exposing screen state, alert errors and navigation events as LiveData
 * that the UI observes. Most actions first check sign-in, and signed-out users get an Unauthorized
 * error that may carry an action to resume later. onSignupClick stores that action in the
 * pending-action repository, and the next construction replays a pending membership navigation.
 * Construction also may ask for notification permission and posts the push token. onResume and
 * onPause connect and disconnect the websocket manager for signed-in users, and sign-out starts
 * push-token deletion before navigating to signup.
 */
package com.jalverel.helpontour.presentation.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.sign.IsUserSignedIn
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.Permission
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * isPermissionGrantedUseCase is a plain constructor parameter, not a property, because only the
 * init block uses it.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val pendingActionRepository: PendingActionRepository,
    private val isUserSignedIn: IsUserSignedIn,
    isPermissionGrantedUseCase: IsPermissionGrantedUseCase,
    private val preferencesRepositoryInterface: PreferencesRepositoryInterface,
    private val actionCableManager: ActionCableManager,
    private val handlePostPushNotificationsTokenUseCase: HandlePostPushNotificationsTokenUseCase,
    private val deletePushNotificationsTokenUseCase: DeletePushNotificationsTokenUseCase,
    private val deletePushNotificationScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _state = MutableLiveData<MainState>()
    val state: LiveData<MainState> get() = _state

    private val _error = MutableLiveData<MainError>()
    val error: LiveData<MainError> get() = _error

    /**
     * Navigation uses a SingleLiveEvent, while state and error are MutableLiveData, which keep
     * their last value for each new observer.
     */
    private val _navigator = SingleLiveEvent<MainNavigation>()
    val navigator: LiveData<MainNavigation> get() = _navigator

    init {
        // Only a stored NavigateToMembership action is resumed here, and only when the user is now
        // signed in.
        if (pendingActionRepository.afterSignAction == AfterSignAction.NavigateToMembership && isUserSignedIn()) {
            handleNavigateToMembership()
        }
        // If this condition fails, state keeps no value until a permission callback sets None.
        if (isUserSignedIn() && !isPermissionGrantedUseCase(Permission.NOTIFICATIONS)) {
            _state.value = MainState.AskForPermission(Permission.NOTIFICATIONS)
        }
        // Launched in viewModelScope, so the token post is cancelled if this view model is cleared
        // first.
        viewModelScope.launch(dispatcherProvider.main) {
            handlePostPushNotificationsTokenUseCase()
        }
    }

    fun onResume() {
        if (isUserSignedIn()) {
            App.updateCurrentUserService.update()
            actionCableManager.connect()
        }
    }

    fun onPause() {
        if (isUserSignedIn()) {
            actionCableManager.disconnect()
        }
    }

    fun onMembershipClick() {
        if (isUserSignedIn()) {
            handleNavigateToMembership()
        } else {
            // The action travels with the error so signup can store it and the init block can
            // resume membership afterwards; the other Unauthorized errors use the default.
            _error.value = MainError.Unauthorized(AfterSignAction.NavigateToMembership)
        }
    }

    fun onOpenNotifications() {
        if (isUserSignedIn()) {
            _navigator.value = MainNavigation.Notifications
        } else {
            _error.value = MainError.Unauthorized()
        }
    }

    fun onSignupClick(afterSignAction: AfterSignAction?) {
        _error.value = MainError.None
        // A null action overwrites any earlier pending action.
        pendingActionRepository.afterSignAction = afterSignAction
        _navigator.value = MainNavigation.Signup
    }

    fun onCloseAlertClick() {
        _error.value = MainError.None
    }

    fun onARClick() {
        if (isUserSignedIn()) {
            _navigator.value = MainNavigation.AR
        } else {
            _error.value = MainError.Unauthorized()
        }
    }

    fun onDevToolsClick() {
        _navigator.value = MainNavigation.DevTools
    }

    fun onPermissionGranted() {
        // Granted and denied both just drop the permission prompt by resetting state.
        _state.value = MainState.None
    }

    fun onPermissionDenied() {
        _state.value = MainState.None
    }

    fun onSignOut() {
        // The credentials are read before launching, so the deletion uses the values present at
        // sign-out.
        val userId = preferencesRepositoryInterface.user?.id
        val pushNotificationToken = preferencesRepositoryInterface.pushNotificationToken
        val token = preferencesRepositoryInterface.token
        // Runs in a separate scope so the token deletion outlives this view model.
        deletePushNotificationScope.get().launch(dispatcherProvider.main) {
            deletePushNotificationsTokenUseCase(userId, pushNotificationToken, token)
            deletePushNotificationScope.clear()
        }
        // Set right away without waiting for the deletion coroutine.
        _navigator.value = MainNavigation.Signup
    }

    private fun handleNavigateToMembership() {
        // A missing user or a null isEmailVerified counts as unverified. For example, with
        // verification required and user null, the result is EmailVerification.
        if (preferencesRepositoryInterface.requireEmailVerificationBeforeSubscribing &&
            App.userRepository.user?.isEmailVerified != true
        ) {
            _navigator.value = MainNavigation.EmailVerification
        } else {
            _navigator.value = MainNavigation.Membership
        }
    }
}
