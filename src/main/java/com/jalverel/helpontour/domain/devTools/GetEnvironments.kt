/*
 * Pairs each environment name with its app configuration URL for the dev tools.
 */
package com.jalverel.helpontour.domain.devTools

data class Environment(val name: String, val appConfigurationUrl: String)

interface GetEnvironments {
    operator fun invoke(): List<Environment>
}
