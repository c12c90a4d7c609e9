/*
 * Contract returning the app configuration URL as a non-null string.
 */
package com.jalverel.helpontour.domain.devTools

interface GetAppConfigurationUrl {
    operator fun invoke(): String
}
