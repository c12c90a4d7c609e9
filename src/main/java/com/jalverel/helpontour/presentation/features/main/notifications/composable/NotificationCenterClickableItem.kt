/*
 * Draws one notification center entry: a full-width rectangular button whose colors come from the
 * config. It holds a weighted text column with the title, an optional message and the date,
 * followed by a chevron icon. NotificationCenterClickableItem wraps NotificationCenterItem and
 * hands the caller's modifier to that inner column rather than to the button.
 */
package com.jalverel.helpontour.presentation.features.main.notifications.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.configuration.notificationCenter.NotificationWithMessageConfigUI
import com.jalverel.helpontour.domain.notification.NotificationDomain
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

@Composable
fun NotificationCenterClickableItem(
    notification: NotificationDomain,
    config: NotificationWithMessageConfigUI,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HelpOnTourButton(
        onClick = onClick,
        colors = config.itemBackgroundColor,
        shape = RectangleShape
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The caller's modifier is chained with weight(1f), so the text column takes all the
            // width left after the chevron is measured, and long text wraps instead of pushing the
            // icon off the row.
            NotificationCenterItem(
                notification = notification,
                config = config,
                modifier = modifier.weight(weight = 1f)
            )
            // The align(CenterVertically) modifier overrides the Row's Top alignment for this icon
            // only, so the chevron stays centered however tall the text column grows.
            HelpOnTourIcon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "Arrow icon",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                tint = config.disclosureIconColor,
            )
        }
    }
}

@Composable
fun NotificationCenterItem(
    notification: NotificationDomain,
    config: NotificationWithMessageConfigUI,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextWithConfig(
            text = notification.title,
            config = config.titleLabelParamsUI,
        )
        // When text is null no message line is emitted at all, so the date sits 4dp below the
        // title.
        notification.text?.let { text ->
            TextWithConfig(
                text = text,
                modifier = Modifier
                    .padding(top = 4.dp),
                config = config.messageConfigUI,
            )
        }
        TextWithConfig(
            modifier = Modifier
                .padding(top = 4.dp),
            text = notification.date,
            config = config.dateLabelParamsUI,
        )
    }
}
