/*
 * Stateless comment composer: the caller holds the text, the reply target and the mention
 * suggestions, and gets every edit and tap back through callbacks. Mention suggestions stack at
 * the top, then the reply row, then the text field with Send beside it. One LabelParamsUI styles
 * the suggestions, the reply line, the close icon and the typed text alike.
 */
package com.jalverel.helpontour.presentation.components.field

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.models.CommentFieldConfigUI
import com.jalverel.helpontour.presentation.components.text.TextClickable
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

/**
 * From top: the users a mention may name, the author replied to (with a close button), the text and Send.
 */
@Composable
fun CommentField(
    config: CommentFieldConfigUI,
    text: TextFieldValue,
    replyAuthorName: String,
    usersToMention: List<String>,
    onCommentTextChange: (TextFieldValue) -> Unit,
    onCloseReplyClick: () -> Unit,
    onSendClick: () -> Unit,
    onUserToMentionClick: (String) -> Unit,
) {
    val label = config.textLabelParamsUI
    Column(modifier = Modifier.fillMaxWidth().background(config.backgroundColor)) {
        // An empty list shows no rows; each row shows an @ before the name but reports the bare
        // name.
        usersToMention.forEach { user ->
            TextWithConfig(
                text = "@$user",
                config = label,
                modifier = Modifier.fillMaxWidth().clickable { onUserToMentionClick(user) }.padding(12.dp)
            )
        }
        // An empty name means no reply is in progress, and the row is not drawn.
        if (replyAuthorName.isNotEmpty()) {
            Row(modifier = Modifier.padding(start = 12.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight 1 lets the text take the row's free width and pushes the close button to
                // the end.
                TextWithConfig(text = "Replying to $replyAuthorName", config = label, modifier = Modifier.weight(1f))
                // This button has no colours of its own, and the explicit tint below takes
                // precedence over any LocalIconColor from outside.
                HelpOnTourButton(onClick = onCloseReplyClick) {
                    HelpOnTourIcon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Close reply",
                        modifier = Modifier.size(20.dp),
                        tint = label.color
                    )
                }
            }
        }
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field is controlled: with a TextFieldValue the caller also owns cursor and
            // selection, and unless onCommentTextChange feeds the new value back, the typed text
            // does not appear.
            BasicTextField(
                value = text,
                onValueChange = onCommentTextChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = label.color,
                    fontSize = label.fontSize,
                    lineHeight = label.lineHeight,
                    fontFamily = label.fontFamily
                ),
                cursorBrush = SolidColor(label.color)
            )
            // Send has no check of its own, so onSendClick runs even when the text is empty.
            TextClickable(text = "Send", stateListParamsUI = config.sendButtonLabelParamsUI, onClick = onSendClick)
        }
    }
}
