/*
 * Lists the kinds a toolbar icon slot can take: four fixed singleton icons, plus variants that
 * carry an icon or a button configuration.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import com.jalverel.helpontour.data.configuration.models.TextButton
import com.jalverel.helpontour.data.configuration.models.Updates
import com.jalverel.helpontour.presentation.components.models.IconUI

sealed class ToolbarIconType {
    object Back : ToolbarIconType()
    object Refresh : ToolbarIconType()
    object Close : ToolbarIconType()
    object PostComposerConfirm : ToolbarIconType()
    /**
     * Custom holds only an icon, unlike the configuration-backed variants below it.
     */
    class Custom(val iconUI: IconUI) : ToolbarIconType()
    class Skip(val config: TextButton) : ToolbarIconType()
    class Profile(val config: Updates.ProfileButton) : ToolbarIconType()
    class Menu(val config: Updates.MenuButton) : ToolbarIconType()
}
