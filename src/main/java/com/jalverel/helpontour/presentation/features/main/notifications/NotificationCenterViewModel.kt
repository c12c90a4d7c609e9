/*
 * Holds the notification screen's UI state and starts its network loads. The view model never
 * stores or writes the list: notifications is a flow taken from a use case, and the first-page and
 * next-page use cases are called only for their completion result. Fetched items can therefore
 * reach the screen only through that flow. load sets uiState to Loading, runs the request on the
 * io dispatcher and maps each completion to None or an alert, while navigator carries taps as
 * navigation events.
 */
package com.jalverel.helpontour.presentation.features.main.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationCenter.NotificationCenterConfigUI
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.notification.GetMoreNotificationsUseCase
import com.jalverel.helpontour.domain.notification.GetNotificationsStateFlowUseCase
import com.jalverel.helpontour.domain.notification.GetNotificationsUseCase
import com.jalverel.helpontour.domain.notification.NotificationDomain
import com.jalverel.helpontour.domain.notification.NotificationsDomain
import com.jalverel.helpontour.domain.sign.IsUserSignedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    getNotificationCenterConfigUseCase: GetNotificationCenterConfigUseCase,
    getNotificationsStateFlowUseCase: GetNotificationsStateFlowUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getMoreNotificationsUseCase: GetMoreNotificationsUseCase,
    private val isUserSignedIn: IsUserSignedIn,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Read once at construction. The fragment uses it for the toolbar title and for all of
     * Layout's colours.
     */
    val configuration: NotificationCenterConfigUI = getNotificationCenterConfigUseCase()
    val notifications: Flow<NotificationsDomain?> = getNotificationsStateFlowUseCase()
    private val _uiState = MutableStateFlow<UiState>(UiState.None)
    val uiState: StateFlow<UiState> = _uiState
    private val _navigator = SingleLiveEvent<NotificationCenterNavigation>()
    val navigator: LiveData<NotificationCenterNavigation> = _navigator

    /**
     * The first page is requested when the view model is created, not per view, so a rebuilt view
     * does not trigger a reload.
     */
    init {
        load { getNotificationsUseCase() }
    }

    /**
     * nextPage is the token from the current page; the fragment passes it from the last row's
     * effect.
     */
    fun onLoadMore(nextPage: String) {
        load { getMoreNotificationsUseCase(nextPage) }
    }

    fun onNotificationClick(notification: NotificationDomain) {
        // A signed-out user goes to sign-up even for a notification without a post. For a
        // signed-in user, a notification whose postId is null does nothing.
        if (!isUserSignedIn()) {
            _navigator.value = NotificationCenterNavigation.Signup
        } else {
            notification.postId?.let { _navigator.value = NotificationCenterNavigation.PostWithComments(it) }
        }
    }

    fun onAlertClosed() {
        _uiState.value = UiState.None
    }

    /**
     * Each call writes Loading first, and the last emission of the request's flow decides the
     * final state. When loads overlap, each one writes uiState, so the one that finishes last
     * wins.
     */
    private fun load(request: suspend () -> Flow<CompleteResponse<ApiError>>) {
        _uiState.value = UiState.Loading
        viewModelScope.launch(dispatcherProvider.main) {
            // flowOn moves the upstream work of the returned flow to io, while collection and the
            // uiState writes stay on the main dispatcher that launched it.
            request()
                .flowOn(dispatcherProvider.io)
                .collect {
                    _uiState.value = when (it) {
                        is CompleteResponse.Success -> UiState.None
                        is CompleteResponse.Error -> UiState.ShowAlert(it.error.description)
                    }
                }
        }
    }
}
