package com.jalverel.helpontour.presentation.legacy.modules.ar

object ARConstants {
    /**
     * The intent extra that hands ARActivity the app configuration.
     */
    const val APP_CONFIGURATION_KEY = "app_configuration"
}
