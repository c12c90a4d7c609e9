/*
 * Builds the UI configuration for the date-of-birth screen from the repository's artist
 * configuration. It finds the first ATTRIBUTE profile item and turns that item's style into a
 * string. It decodes the string as JSON into ProfileItem.ItemStyle. It then maps that style,
 * together with the artist-wide colors, navigation title, disclosure icon and primary button, into
 * DateOfBirthConfigUI. Nothing is cached, so each invoke reads the repository again.
 */
package com.jalverel.helpontour.domain.configuration.profile.dateOfBirth

import androidx.compose.ui.graphics.asImageBitmap
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.extensions.decodeJson
import com.jalverel.helpontour.core.extensions.hexToOppositeBlackOrWhiteColor
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.data.configuration.models.ProfileItem
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import javax.inject.Inject

class GetDateOfBirthConfigUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider
) : GetDateOfBirthConfigUseCase {
    override fun invoke(): DateOfBirthConfigUI {
        val artistConfiguration = configurationRepository.artistConfiguration
        // first throws NoSuchElementException when no native profile item has type ATTRIBUTE, so
        // the configuration must contain one.
        val itemStyle = artistConfiguration.privateProfile.nativeProfileItems.first {
            it.type == ProfileItem.ItemType.ATTRIBUTE
        }.style

        // Decoding yields null on failure, which is treated as a hard error here
        val style = itemStyle.toString().decodeJson<ProfileItem.ItemStyle>()!!

        // The value label uses the style's caption label. The disclosure icon bitmap comes from
        // the notification center's item and is tinted with the title label color, and the !!
        // throws if DrawableBuilder returns no bitmap. The click-effect and progress colors come
        // from hexToOppositeBlackOrWhiteColor, applied to the same hex strings as their
        // backgrounds.
        return DateOfBirthConfigUI(
            backgroundColor = artistConfiguration.primaryBgColor.toColorComposable(),
            toolbarConfig = HelpOnTourToolbarConfig.Title(
                resourcesProvider.getString(R.string.date_of_birth),
                artistConfiguration.navigationTitle.oneLine.title
            ),
            datePickerItemConfigUI = DatePickerItemConfigUI(
                backgroundColor = style.backgroundColor.toColorComposable(),
                clickEffectColor = style.backgroundColor.hexToOppositeBlackOrWhiteColor(),
                titleLabelParamsUI = style.titleLabel.toUI(),
                valueLabelParamsUI = style.captionLabel.toUI(),
                disclosureIconConfigUI = IconUI.Bitmap(
                    DrawableBuilder.getBitmapImage(artistConfiguration.notificationCenter.item.disclosureIcon)!!.asImageBitmap(),
                    style.titleLabel.color.toColorComposable()
                )
            ),
            buttonConfigUI = artistConfiguration.primaryButton.toUI(),
            progressColor = artistConfiguration.primaryBgColor.hexToOppositeBlackOrWhiteColor()
        )
    }
}
