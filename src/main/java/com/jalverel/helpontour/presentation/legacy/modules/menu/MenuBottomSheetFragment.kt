/*
 * Builds the central button's menu as a vertical list of tappable text rows. Rows for the server's
 * menu items are added to the returned list from the MenuItemsRequest callbacks, while the dev
 * tools row is added directly in onCreateView. addItem picks the params object that belongs to
 * each item's itemType and pairs it with an action on MainActivity or its view model. addRow turns
 * a title, an optional icon and that action into a row that calls dismiss() before acting.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.openPrivateProfile
import com.jalverel.helpontour.core.extensions.openUrlInExternalBrowser
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.MenuItemsRequest
import com.jalverel.helpontour.data.models.MenuItem
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalAppImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import dagger.hilt.android.AndroidEntryPoint

/**
 * The menu of the central button: the server's menu items, each acting by its kind, and the
 * developer tools in the global app.
 */
@AndroidEntryPoint
class MenuBottomSheetFragment : Hilt_MenuBottomSheetFragment() {

    /**
     * Cast on each access, so the fragment works only inside MainActivity: any other host throws
     * ClassCastException, and a detached fragment throws from requireActivity.
     */
    private val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        MenuItemsRequest().execute(object : MenuItemsRequest.Completion {
            // One row is added per item, in the order the server sends them; on failure no rows
            // are added and the error's description is shown in a dialog.
            override fun success(items: List<MenuItem>) = items.forEach { list.addItem(it) }
            override fun failure(error: ApiError) = Utils.displayDialog(list.context, error.description)
        })
        if (Is237GlobalAppImpl()()) list.addRow(getString(R.string.main_dev_tools), null) { mainActivity.viewModel.onDevToolsClick() }
        return list
    }

    private fun LinearLayout.addItem(item: MenuItem) {
        val viewModel = mainActivity.viewModel
        // Unknown item types, and items whose params for their type are null, add no row. An item
        // of type "link" with null linkItemParams is skipped, and one with a null url gets a row
        // whose tap only dismisses.
        when (item.itemType) {
            "link" -> item.linkItemParams?.let { params ->
                addRow(params.title, params.icon) { params.url?.let { mainActivity.openUrlInExternalBrowser(it) } }
            }
            "membership_link" -> item.membershipLinkItemParams?.let { addRow(it.title, it.icon) { viewModel.onMembershipClick() } }
            "notifications" -> item.notificationsItemParams?.let { addRow(it.title, it.icon) { viewModel.onOpenNotifications() } }
            "profile" -> item.profileItemParams?.let { params ->
                val member = mainActivity.userRepository.user?.subscriber == true
                // Subscribers get the member title and icon; anyone else, including when no user
                // is loaded, gets the plain ones.
                addRow(if (member) params.memberTitle else params.title, if (member) params.memberIcon else params.icon) {
                    mainActivity.openPrivateProfile(mainActivity.preferencesRepositoryInterface.pushNotificationToken)
                }
            }
            "scanner" -> item.scannerItemParams?.let { addRow(it.title, it.icon) { viewModel.onARClick() } }
        }
    }

    /**
     * A null icon leaves the row without a drawable; the padding values are raw pixels.
     */
    private fun LinearLayout.addRow(title: String?, icon: String?, action: () -> Unit) {
        addView(TextView(context).apply {
            text = title
            setPadding(48, 36, 48, 36)
            icon?.let { setCompoundDrawablesWithIntrinsicBounds(DrawableBuilder.getImage(it), null, null, null) }
            onSingleClick { dismiss(); action() }
        })
    }
}
