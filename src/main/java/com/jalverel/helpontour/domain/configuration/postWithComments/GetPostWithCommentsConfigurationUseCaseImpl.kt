/*
 * Maps the post-with-comments section of the artist configuration into the UI styling model. Each
 * colour becomes a Compose colour, and each label goes through the shared toUI converters. The
 * post part goes through this class's private extension, which also builds the featured chip from
 * the video badge's colours and a bundled bitmap. The two public extensions at the end convert
 * text buttons and avatars.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.Avatar
import com.jalverel.helpontour.data.configuration.models.PostWithCommentsConfig
import com.jalverel.helpontour.data.configuration.models.TextButton
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.ChipWithImageAndTextConfigUI
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

/**
 * Builds the post-with-comments styling from the artist configuration, which must be loaded.
 */
class GetPostWithCommentsConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository
) : GetPostWithCommentsConfigurationUseCase {
    override fun invoke(): PostWithCommentsConfigUI {
        // Throws NullPointerException if the artist configuration is not yet loaded.
        val config = configurationRepository.artistConfiguration!!.postWithComments
        val comments = config.commentsConfig
        // Several colours are borrowed: the progress indicator uses the info label's text colour,
        // and the separator uses the post image background. The same info label params appear both
        // at top level and inside the comments model.
        return PostWithCommentsConfigUI(
            backgroundColor = config.backgroundColor.toColorComposable(),
            progressColor = comments.infoLabel.color.toColorComposable(),
            separatorColor = config.postConfig.imageBackgroundColor.toColorComposable(),
            infoLabelParamsUI = comments.infoLabel.toUI(),
            postConfigUI = config.postConfig.toUI(),
            commentsConfigUI = CommentsConfigUI(
                messageItemConfigUI = comments.messageItem.toUI(),
                loadPreviousButtonConfigUI = comments.loadPreviousButton.toUI(),
                infoLabelParamsUI = comments.infoLabel.toUI()
            ),
            inputFieldConfigUI = config.inputFieldConfig.toUI()
        )
    }

    /**
     * When the featured bitmap is not found, a blank 1×1 ImageBitmap is used, so the chip is still
     * built. The badge's icon colour tints the bitmap and is also passed on its own as iconColor.
     */
    private fun PostWithCommentsConfig.PostConfig.toUI() = PostConfigUI(
        pageIndicatorColors = pageIndicatorColor.toUI(),
        imageBackgroundColor = imageBackgroundColor.toColorComposable(),
        // The featured chip takes the video badge's colours; its icon is the archive's "featured" image.
        featuredConfigUI = ChipWithImageAndTextConfigUI(
            textConfig = featuredLabel.toUI(),
            backgroundColor = playVideoBadge.backgroundColor.toColorComposable(),
            icon = IconUI.Bitmap(
                DrawableBuilder.getBitmapImage(FEATURED_ICON)?.asImageBitmap() ?: ImageBitmap(1, 1),
                playVideoBadge.iconColor.toColorComposable()
            ),
            iconColor = playVideoBadge.iconColor.toColorComposable()
        ),
        playVideoBadgeConfig = playVideoBadge.toUI(),
        messageLabelParamsUI = messageLabel.toUI(),
        dateLabelParamsUI = dateLabel.toUI(),
        authorLabelParamsUI = authorLabel.toUI(),
        avatarConfigUI = avatar.toUI()
    )

    private companion object {
        // Key passed to DrawableBuilder.getBitmapImage for the featured chip's icon.
        const val FEATURED_ICON = "featured"
    }
}

/**
 * Only the title label carries over from a text button.
 */
fun TextButton.toUI() = ReplyButtonConfigUI(titleLabelWithStateListParamsUI = titleLabel.toUI())

fun Avatar.toUI() = AvatarConfigUI(backgroundColor = backgroundColor.toColorComposable())
