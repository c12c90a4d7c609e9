/*
 * GETs menu_items through ApiRequest and parses the JSON array into MenuItem objects. The list or
 * an ApiError is delivered on the main thread.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.MenuItem

/**
 * The items of the menu behind the tab bar's central button.
 */
class MenuItemsRequest {

    interface Completion {
        fun success(items: List<MenuItem>)
        fun failure(error: ApiError)
    }

    fun execute(completion: Completion) {
        ApiRequest.execute(
            ApiRequest.builder("menu_items").get().build(),
            { ApiRequest.gson.fromJson(it, Array<MenuItem>::class.java).toList() },
            completion::failure
        ) { items, _ -> completion.success(items) }
    }
}
