package com.jalverel.helpontour.domain.buildconfig

import com.jalverel.helpontour.BuildConfig

class Is237GlobalAppImpl : Is237GlobalApp {
    // The template flavour is the build that is not bound to one artist.
    override fun invoke(): Boolean = BuildConfig.FLAVOR == "flavorTemplate"
}
