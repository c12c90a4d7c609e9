/*
 * Holds a product's claim-code button texts, a claim URL and an availability flag; every field
 * except id and claimedCodeButtonLabel is var, so it can change after parsing.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class ProductWithCode(
        @SerializedName("id") val id: Int,
        @SerializedName("claimed_code_button_label") val claimedCodeButtonLabel: String,
        @SerializedName("claim_code_button_text") var claimCodeButtonText: String,
        @SerializedName("claim_code_method_url") var claimCodeMethodUrl: String,
        @SerializedName("available") var available: Boolean
)
