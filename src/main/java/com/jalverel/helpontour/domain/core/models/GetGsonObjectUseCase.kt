/*
 * Hands out one Gson instance, created once per implementation object and reused on every call.
 */
package com.jalverel.helpontour.domain.core.models

import com.google.gson.Gson

interface GetGsonObjectUseCase {
    operator fun invoke(): Gson
}

class GetGsonObjectUseCaseImpl : GetGsonObjectUseCase {
    private val gson = Gson()

    override operator fun invoke(): Gson = gson
}
