package com.jalverel.helpontour.presentation.components.toolbar

sealed class HelpOnTourToolbarConfig {
    /**
     * A title in the toolbar's own colours.
     */
    class DefaultDesignTitle(val title: String) : HelpOnTourToolbarConfig()
}
