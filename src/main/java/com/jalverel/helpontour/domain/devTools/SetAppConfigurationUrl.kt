/*
 * Contract for changing the app configuration URL; null is accepted.
 */
package com.jalverel.helpontour.domain.devTools

interface SetAppConfigurationUrl {
    operator fun invoke(url: String?)
}
