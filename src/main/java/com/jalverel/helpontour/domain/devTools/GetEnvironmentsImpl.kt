package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R

/**
 * The environments the dev tools offer, from the app's resources.
 */
class GetEnvironmentsImpl : GetEnvironments {
    override fun invoke(): List<Environment> {
        val resources = App.context.resources
        return resources.getStringArray(R.array.environment_names)
            .zip(resources.getStringArray(R.array.environment_urls), ::Environment)
    }
}
