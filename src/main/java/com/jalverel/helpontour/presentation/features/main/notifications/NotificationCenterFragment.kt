/*
 * Renders the notification list in Compose and turns the view model's navigation events into
 * screen changes. onCreateView sets the toolbar title from the view model's configuration, builds
 * a ComposeView that draws Layout, and observes the navigator so that a tapped notification either
 * pushes the post screen or starts the login activity. Layout reads two flows from that one view
 * model: the current page of notifications, which fills the list, and the UI state, which is drawn
 * as a progress overlay or an alert stacked over the list inside the same Box.
 */
package com.jalverel.helpontour.presentation.features.main.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.presentation.components.alerts.AlertButtonUI
import com.jalverel.helpontour.presentation.components.alerts.MessageAlertLayout
import com.jalverel.helpontour.presentation.components.progress.FullScreenCircularProgress
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.features.main.notifications.composable.NotificationCenterClickableItem
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment
import com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsFragment
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's notifications, newest first; reaching the last one loads the next page. A row above
 * them opens the notification settings.
 */
@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment() {

    /**
     * Scoped to this fragment, so the same instance and the pages it has loaded outlive each view
     * that onCreateView rebuilds.
     */
    private val viewModel: NotificationCenterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title comes from the same configuration object that Layout uses for colours and text
        // styles, and it is read again on each view creation.
        toolbarConfiguration.title = viewModel.configuration.toolbarConfig
        return ComposeView(requireContext()).apply {
            // Disposal is tied to the view tree's lifecycle, which for a fragment is its view
            // lifecycle. The composition is therefore released when the view is destroyed, not on
            // every detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { Layout() } }
            // Only two navigation cases are handled. If navigationFragment or the object its get
            // returns is null, the post screen is not pushed.
            observe(viewModel.navigator) {
                when (it) {
                    is NotificationCenterNavigation.PostWithComments ->
                        navigationFragment?.get()?.push(PostWithCommentsFragment.create(it.postId))
                    // The view model emits Signup only for a signed-out user, so that user always
                    // reaches the login activity, never a post.
                    NotificationCenterNavigation.Signup ->
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
        }
    }

    @Composable
    private fun Layout() {
        val config = viewModel.configuration
        val itemConfig = config.notificationWithMessageConfigUI
        // The value is null until the flow first emits. Both null and an empty page leave only the
        // settings row, because list falls back to an empty list below.
        val notifications = viewModel.notifications.collectAsState(null).value
        // Box draws its children in order, so the progress overlay or alert drawn after the
        // LazyColumn covers the list.
        Box(modifier = Modifier.fillMaxSize().background(config.backgroundColor)) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The settings row is the first item of the lazy list, so it scrolls away together
                // with the notifications.
                item {
                    TextWithConfig(
                        text = stringResource(R.string.notifications_settings_title),
                        config = itemConfig.titleLabelParamsUI,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { navigationFragment?.get()?.push(NotificationsSettingsFragment()) }
                            .padding(16.dp)
                    )
                }
                // Computed once per run of the LazyColumn content and used both by itemsIndexed
                // and by the last-index check, so both refer to the same page.
                val list = notifications?.notifications.orEmpty()
                itemsIndexed(list) { index, notification ->
                    NotificationCenterClickableItem(
                        notification = notification,
                        config = itemConfig,
                        onClick = { viewModel.onNotificationClick(notification) },
                        modifier = Modifier.padding(16.dp)
                    )
                    // Reaching the last one loads the next page.
                    notifications?.nextPage?.takeIf { index == list.lastIndex }?.let {
                        // The effect is keyed on the token. It runs once for a token while the
                        // last row stays composed, a new token from the next page starts a fresh
                        // effect, and a null nextPage starts none. Example: with 20 rows and token
                        // T, only the row at index 19 calls onLoadMore(T). Scrolling that row out
                        // of view and back starts the effect again.
                        LaunchedEffect(it) { viewModel.onLoadMore(it) }
                    }
                }
            }
            // The alert text is the toString of whatever the view model stored, here an error
            // description. The OK button and dismissal both reset the state to None, which removes
            // the alert. Any other state draws nothing.
            when (val state = viewModel.uiState.collectAsState().value) {
                is UiState.Loading -> FullScreenCircularProgress(config.backgroundColor, itemConfig.disclosureIconColor)
                is UiState.ShowAlert<*> -> MessageAlertLayout(
                    message = state.type.toString(),
                    button1 = AlertButtonUI(stringResource(R.string.ok)) { viewModel.onAlertClosed() },
                    onDismiss = { viewModel.onAlertClosed() }
                )
                else -> {}
            }
        }
    }
}
