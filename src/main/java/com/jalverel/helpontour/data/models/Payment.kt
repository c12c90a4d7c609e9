/*
 * Gson-mapped payment holding its amount as raw and display strings. It holds its method both as a
 * nested object and as an id, each nullable.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class Payment (
    @SerializedName("id")
    val id: Int,
) {
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("display_amount")
    var displayAmount: String? = null

    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod? = null

    @SerializedName("payment_method_id")
    var paymentMethodId: Int? = null
}
