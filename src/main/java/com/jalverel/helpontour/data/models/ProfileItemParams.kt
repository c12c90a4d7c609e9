/*
 * Holds display settings for one profile item, given by id: a plain icon and title plus
 * member-specific icon, title and icon colour. These are all nullable body properties, left null
 * when their key is absent.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class ProfileItemParams(
        @SerializedName("id") val id: Int
) {
        @SerializedName("icon") var icon: String? = null
        @SerializedName("title") var title: String? = null
        @SerializedName("member_icon") var memberIcon: String? = null
        @SerializedName("member_title") var memberTitle: String? = null
        @SerializedName("member_icon_color") var memberIconColor: String? = null
}
