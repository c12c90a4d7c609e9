package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.presentation.features.main.AfterSignAction

/**
 * Holds the action to resume after signing in, in memory. Reading it hands it over once.
 */
class PendingActionRepository {

    var afterSignAction: AfterSignAction? = null
        get() = field.also { field = null }
}
