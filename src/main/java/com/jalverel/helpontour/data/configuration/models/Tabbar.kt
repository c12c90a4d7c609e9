/*
 * Tab bar theme: the ordered tab items, an optional central button, the shared item label style
 * and the bar's background colour. Items and the central button are told apart by their type
 * strings, which the properties below compare exactly, case included.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Tabbar(
    val items: List<Item>,
    @SerialName("central-button")
    val centralButton: CentralButton? = null,
    @SerialName("item-label")
    val itemLabel: LabelWithStateListParams,
    @SerialName("background-color")
    val backgroundColor: String,
) {
    /**
     * `type` names the destination: updates, tour, tour-web, join-web, shop-web, scan-ar, community-board, profile.
     */
    @Serializable
    class Item(val type: String, val text: String, val icon: String? = null)

    /**
     * Its type is compared with "ar" and "menu". Any other value leaves both flags false.
     */
    @Serializable
    class CentralButton(val type: String) {
        val isAR: Boolean get() = type == "ar"
        val isMenu: Boolean get() = type == "menu"
    }
}

/**
 * Each known tab type has one flag. An item with an unknown type, such as "Updates" with a capital
 * letter, leaves all eight flags false.
 */
val Tabbar.Item.isUpdates: Boolean get() = type == "updates"
val Tabbar.Item.isTour: Boolean get() = type == "tour"
val Tabbar.Item.isTourWeb: Boolean get() = type == "tour-web"
val Tabbar.Item.isJoinWeb: Boolean get() = type == "join-web"
val Tabbar.Item.isShopWeb: Boolean get() = type == "shop-web"
val Tabbar.Item.isScanAR: Boolean get() = type == "scan-ar"
val Tabbar.Item.isCommunityBoard: Boolean get() = type == "community-board"
val Tabbar.Item.isProfile: Boolean get() = type == "profile"
