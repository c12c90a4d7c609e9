/*
 * Builds the main screen's bottom tab bar from the shared tab bar configuration and sends the AR
 * scan action through availability, subscription and camera-permission checks. updateTabbar clears
 * the menu and adds one item per configured tab, plus an empty slot at the middle index when a
 * central button is configured. It then styles titles, colors and label sizes, and finally calls
 * configCentralButton to place the floating button over that slot. showScanner is reached from an
 * AR tab or the central button and passes through continueOpeningAR before startARActivity
 * launches AR with the configuration as an intent extra.
 */
package com.jalverel.helpontour.core.extensions

import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalverel.helpontour.AR.ARActivity
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.isCommunityBoard
import com.jalverel.helpontour.data.configuration.models.isJoinWeb
import com.jalverel.helpontour.data.configuration.models.isProfile
import com.jalverel.helpontour.data.configuration.models.isScanAR
import com.jalverel.helpontour.data.configuration.models.isShopWeb
import com.jalverel.helpontour.data.configuration.models.isTour
import com.jalverel.helpontour.data.configuration.models.isTourWeb
import com.jalverel.helpontour.data.configuration.models.isUpdates
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.data.models.AppConfiguration
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.misc.ColorBuilder
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.misc.TabbarTypefaceSpan
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.modules.ar.ARConstants

fun MainActivity.updateTabbar(appConfiguration: AppConfiguration) {
    // Clearing first lets this run again without appending a second copy of every tab.
    bottomNavigationView.menu.clear()
    val config = ArtistConfig.shared.tabbar
    // The empty slot goes in before the item at index size / 2. With 4 items that index is 2,
    // giving two tabs on each side. With 5 items it is also 2, giving two tabs on the left and
    // three on the right.
    config.items.forEachIndexed { i, item ->
        if (i == config.items.size / 2) {
            // Without a central button, no slot is added and the container is hidden, though
            // configCentralButton still runs at the end.
            if (config.centralButton == null) scanButtonContainer.visibility = View.GONE
            else {
                // Empty slot that sits under the central button
                addMenuItem(null, "")
                scanButtonContainer.visibility = View.VISIBLE
            }
        }
        when {
            // The first matching kind wins, and an item matching no kind adds nothing to the menu.
            item.isUpdates -> addMenuItem(R.id.updates_dest, item.text, item.icon)
            item.isTour -> addMenuItem(R.id.tourTabbarFragment, item.text, item.icon)
            item.isTourWeb -> addMenuItem(R.id.tour_web_dest, item.text, item.icon)
            item.isJoinWeb -> addMenuItem(R.id.join_web_dest, item.text, item.icon)
            item.isShopWeb -> addMenuItem(R.id.shop_web_dest, item.text, item.icon)
            // The AR tab gets id 0 and handles its own click, so tapping it opens the scanner
            // instead of selecting a destination.
            item.isScanAR -> addMenuItem(null, item.text, item.icon) { showScanner(appConfiguration) }
            item.isCommunityBoard -> addMenuItem(R.id.community_board_dest, item.text, item.icon)
            item.isProfile -> addMenuItem(R.id.profile_tabbar_fragment, item.text, item.icon)
        }
    }
    // One span instance is shared by every title.
    val menuTypeface = TabbarTypefaceSpan("", config.itemLabel.font.toTypeface())
    (0 until bottomNavigationView.menu.size()).forEach { index ->
        val menuItem: MenuItem = bottomNavigationView.menu.getItem(index)
        // The span covers the whole title, so the empty slot's title gets a zero-length span.
        val spanString = SpannableStringBuilder(menuItem.title)
        spanString.setSpan(menuTypeface, 0, spanString.length, 0)
        menuItem.title = spanString
    }
    val backgroundColor = config.backgroundColor.hexToColor()
    // Checked and pressed both use the highlighted color and only unchecked uses the normal one.
    val itemTextColor = ColorBuilder.stateListColor(
            checked = { config.itemLabel.color.highlighted.hexToColor() },
            unchecked = { config.itemLabel.color.normal.hexToColor() },
            pressed = { config.itemLabel.color.highlighted.hexToColor() }
    )

    bottomNavigationView.itemTextColor = itemTextColor
    bottomNavigationView.itemBackground = DrawableBuilder.createColorDrawable(backgroundColor)
    // Icons use the same state list, so an icon and its label change color together.
    bottomNavigationView.itemIconTintList = itemTextColor
    bottomNavigationView.setBackgroundColor(backgroundColor)

    // Reaches the bar's inner menu view by child index and looks up each item's label views by id.
    // Any cast, lookup or sizing failure is swallowed, and the labels keep their default size.
    try {
        val bottomNavigationMenuView = bottomNavigationView.getChildAt(0) as ViewGroup
        val mItemsCount = bottomNavigationMenuView.childCount
        for (i in 0 until mItemsCount) {
            val btn = bottomNavigationMenuView.getChildAt(i) as ViewGroup
            val smallLabelView: TextView = btn.findViewById(R.id.navigation_bar_item_small_label_view)
            val largeLabelView: TextView = btn.findViewById(R.id.navigation_bar_item_large_label_view)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Auto-size is only available from API 26. Labels shrink from the configured size
                // down to 8sp in 1sp steps.
                smallLabelView.setAutoSizeTextTypeUniformWithConfiguration(8, config.itemLabel.fontSize, 1, TypedValue.COMPLEX_UNIT_SP)
                largeLabelView.setAutoSizeTextTypeUniformWithConfiguration(8, config.itemLabel.fontSize, 1, TypedValue.COMPLEX_UNIT_SP)
            }
        }
    } catch (e: Throwable) { }

    // Runs after the menu is built, so the button is placed over the slot added above.
    configCentralButton(appConfiguration)
}

/**
 * A null id becomes 0, so the placeholder and the AR item share id 0. With no onClick, the
 * listener returns false and the normal tab selection runs. With an onClick, it returns true and
 * the click counts as handled.
 */
private fun MainActivity.addMenuItem(itemId: Int?, title: String?, icon: String? = null, onClick: (() -> Unit)? = null) {
    // A NONE order keeps items in insertion order, which is what places the empty slot in the
    // middle.
    bottomNavigationView.menu.add(Menu.NONE, itemId ?: 0, Menu.NONE, title)
            .also { itemMenu ->
                if (icon != null)
                    itemMenu.icon = DrawableBuilder.getImage(icon)
                itemMenu.setOnMenuItemClickListener {
                    if (onClick != null) {
                        onClick()
                        true
                    } else false
                }
            }
}

fun MainActivity.startARActivity(appConfiguration: AppConfiguration) {
    val intent = Intent(this, ARActivity::class.java)
    intent.putExtra(ARConstants.APP_CONFIGURATION_KEY, appConfiguration)
    startActivity(intent)
}

/**
 * getOrCreateBadge attaches the badge to the updates tab id, and later calls reuse it and only
 * toggle its visibility.
 */
fun MainActivity.updateLivestreamTabbarBadge(visible: Boolean) {
    bottomNavigationView.getOrCreateBadge(R.id.updates_dest).let { badge ->
        badge.isVisible = visible
    }
}

fun MainActivity.showScanner(appConfiguration: AppConfiguration) {
    // When AR is not implemented, a dialog is shown and no subscription or permission check runs.
    if (!ARActivity.isImplemented()) {
        Utils.displayDialog(this, getString(R.string.ar_coming_soon))
        return
    }
    if (preferencesRepositoryInterface.arAvailableOnlyForSubscribers) {
        // The cached user is checked first, and a subscriber goes straight on without a refresh.
        if (userRepository.user?.subscriber == true) {
            continueOpeningAR(appConfiguration)
        } else {
            // A cached non-subscriber, or a missing user, is refreshed once, and the decision uses
            // the user returned in the callback.
            updateCurrentUserService.update { currentUser ->
                if (currentUser?.subscriber == true) {
                    continueOpeningAR(appConfiguration)
                } else {
                    Utils.displayDialog(this, getString(R.string.ar_available_only_for_members))
                }
            }
        }
    } else {
        continueOpeningAR(appConfiguration)
    }
}

private fun MainActivity.continueOpeningAR(configuration: AppConfiguration) {
    // When permission is missing, the AR launch is handed to requestCameraPermissions as its
    // callback.
    if (permissionManagerLegacy.isCameraPermissionsGranted) {
        startARActivity(configuration)
    } else {
        permissionManagerLegacy.requestCameraPermissions {
            startARActivity(configuration)
        }
    }
}

private fun MainActivity.configCentralButton(configuration: AppConfiguration) {
    // The width is a fifth of the screen, e.g. 216 on a 1080-wide screen, and it is also passed to
    // the button as availableWidth.
    scanButtonContainer.layoutParams.width = getScreenWidth() / 5
    // The same centralButton instance is re-added each time. Removing it first avoids adding a
    // view that already has this container as its parent.
    scanButtonContainer.removeAllViews()
    val button = centralButton.also { it.availableWidth = scanButtonContainer.layoutParams.width }

    scanButtonContainer.addView(button)
    val buttonInfo = ArtistConfig.shared.tabbar.centralButton
    // When the config is neither AR nor menu, or is null, the click does nothing.
    button.onSingleClick {
        if (buttonInfo?.isAR == true) showScanner(configuration)
        else if (buttonInfo?.isMenu == true) openMenu()
    }

    // A zero bar elevation and a raised container keep the button drawn above the bar.
    bottomNavigationView.elevation = 0f
    bottomNavigationView.translationZ = 0f
    scanButtonContainer.elevation = 10f
    scanButtonContainer.translationZ = 10f
}
