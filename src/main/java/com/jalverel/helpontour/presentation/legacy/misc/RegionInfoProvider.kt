package com.jalverel.helpontour.presentation.legacy.misc

import java.util.Locale

/**
 * The country the user's device is set to, sent along when signing up.
 */
class RegionInfoProvider {
    val countryCode: String
        get() = Locale.getDefault().country
}
