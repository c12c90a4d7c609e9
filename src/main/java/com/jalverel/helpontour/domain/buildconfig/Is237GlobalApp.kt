package com.jalverel.helpontour.domain.buildconfig

/**
 * True for the global build, whose app-configuration URL the dev tools may change.
 */
interface Is237GlobalApp {
    operator fun invoke(): Boolean
}
