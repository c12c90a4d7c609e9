/*
 * Dagger binding that gives each injection a new Is237GlobalAppImpl.
 */
package com.jalverel.helpontour.domain.buildconfig

import dagger.Module
import dagger.Provides

@Module
object BuildConfigModule {
    @Provides
    fun providesIs237GlobalApp(): Is237GlobalApp = Is237GlobalAppImpl()
}
