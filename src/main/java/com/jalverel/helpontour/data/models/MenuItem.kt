/*
 * Gson-mapped menu entry whose kind is given by a raw itemType string. Settings for the different
 * kinds sit in separate nullable parameter objects, and visibility is also kept as a raw string.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class MenuItem (
    @SerializedName("id")
    val id: Int,
) {
    /**
     * Nothing here links this value to which params field is filled, so callers must null-check
     * the one they read.
     */
    @SerializedName("item_type")
    var itemType: String? = null

    @SerializedName("link_item_params")
    var linkItemParams: LinkItemParams? = null

    @SerializedName("membership_link_item_params")
    var membershipLinkItemParams: MembershipLinkItemParams? = null

    @SerializedName("notifications_item_params")
    var notificationsItemParams: NotificationsItemParams? = null

    @SerializedName("profile_item_params")
    var profileItemParams: ProfileItemParams? = null

    @SerializedName("scanner_item_params")
    var scannerItemParams: ScannerItemParams? = null

    @SerializedName("visibility")
    var visibility: String? = null
}
