package com.jalverel.helpontour.data.legacy.api.services

import com.jalverel.helpontour.data.models.User

interface UpdateCurrentUserService {
    /**
     * Reloads the current user from the server and stores it; completion gets it, or null on
     * failure.
     */
    fun update(completion: ((User?) -> Unit)? = null)
}
