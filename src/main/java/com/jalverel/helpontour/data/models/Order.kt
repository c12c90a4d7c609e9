/*
 * Gson-mapped order with nested addresses, line items, cards and payments, all nullable when
 * absent. Money values are kept as strings, in both raw and display_ variants, and no arithmetic
 * is done on them here. The state string drives the isComplete and isCart flags.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class Order (
    @SerializedName("id")
    val id: Int,
) {
    @SerializedName("bill_address")
    var billAddress: Address? = null

    @SerializedName("checkout_steps")
    var checkoutSteps: List<String>? = null

    @SerializedName("credit_cards")
    var creditCards: List<CreditCard>? = null

    @SerializedName("display_item_total")
    var displayItemTotal: String? = null

    @SerializedName("display_ship_total")
    var displayShipTotal: String? = null

    @SerializedName("display_tax_total")
    var displayTaxTotal: String? = null

    @SerializedName("display_total")
    var displayTotal: String? = null

    @SerializedName("line_items")
    var lineItems: List<LineItem>? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("payment_methods")
    var paymentMethods: List<PaymentMethod>? = null

    @SerializedName("payment_total")
    var paymentTotal: String? = null

    @SerializedName("payments")
    var payments: List<Payment>? = null

    @SerializedName("ship_address")
    var shipAddress: Address? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("total")
    var total: String? = null

    /**
     * Exact, case-sensitive match. Any other state, including null, makes both flags false, so an
     * order can be neither cart nor complete.
     */
    val isComplete: Boolean
        get() = state == "complete"

    val isCart: Boolean
        get() = state == "cart"
}
