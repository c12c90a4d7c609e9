/*
 * Draws the notification settings as a column of switch rows and forwards each toggle to the view
 * model. onCreateView sets the toolbar title and hosts the Compose Layout, which collects the
 * settings list and the UI state from the view model. Each switch shows only what the last server
 * answer said. Toggling it asks the view model to send the change, and the row flips only when the
 * answer replaces the list.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.UiState
import com.jalverel.helpontour.presentation.components.alerts.AlertButtonUI
import com.jalverel.helpontour.presentation.components.alerts.MessageAlertLayout
import com.jalverel.helpontour.presentation.components.progress.FullScreenCircularProgress
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * One switch per notification setting of this device, as the server stores them.
 */
@AndroidEntryPoint
class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment() {

    /**
     * Scoped to this fragment, so the settings loaded at creation outlive view recreation.
     */
    private val viewModel: NotificationsSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        toolbarConfiguration.title = viewModel.configuration.toolbarConfig
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not on
            // every detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { Layout() } }
        }
    }

    @Composable
    private fun Layout() {
        val config = viewModel.configuration
        Box(modifier = Modifier.fillMaxSize().background(config.backgroundColor)) {
            Column {
                // Before the first answer the list is empty, so only the background and the
                // overlay show. The plain Column composes every row at once and does not scroll.
                // The 1dp top padding is applied before the item background, which leaves a strip
                // of screen background between rows.
                viewModel.settings.collectAsState().value.forEach { setting ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 1.dp)
                            .background(config.itemBackgroundColor)
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the title whatever width the switch leaves, so every
                        // switch sits at the row's end.
                        TextWithConfig(text = setting.title, config = config.titleLabelParamsUI, modifier = Modifier.weight(1f))
                        // checked follows the server's answer, not local state. A tap does not
                        // move the switch until the update succeeds, and on failure the switch
                        // stays where it was while an alert shows.
                        Switch(
                            checked = setting.enabled,
                            onCheckedChange = { viewModel.onSettingChanged(setting.key, it) },
                            colors = SwitchDefaults.colors(checkedThumbColor = config.switchColor)
                        )
                    }
                }
            }
            // Drawn after the Column inside the Box, so the overlay or alert covers the switches.
            // Closing the alert only resets the state and keeps the last list.
            when (val state = viewModel.uiState.collectAsState().value) {
                is UiState.Loading -> FullScreenCircularProgress(config.backgroundColor, config.switchColor)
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
