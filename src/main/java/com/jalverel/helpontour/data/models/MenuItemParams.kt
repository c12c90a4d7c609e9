/*
 * Gson targets for the parameter blocks of four menu item kinds; each has a no-argument
 * constructor and mutable fields, so Gson sets only the keys present and the rest stay null.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

// The menu item parameter blocks. Icons name images of the artist archive.
class LinkItemParams {
    @SerializedName("title") var title: String? = null
    @SerializedName("icon") var icon: String? = null
    @SerializedName("url") var url: String? = null
}

class MembershipLinkItemParams {
    @SerializedName("title") var title: String? = null
    @SerializedName("icon") var icon: String? = null
}

class NotificationsItemParams {
    @SerializedName("title") var title: String? = null
    @SerializedName("icon") var icon: String? = null
}

class ScannerItemParams {
    @SerializedName("title") var title: String? = null
    @SerializedName("icon") var icon: String? = null
}
