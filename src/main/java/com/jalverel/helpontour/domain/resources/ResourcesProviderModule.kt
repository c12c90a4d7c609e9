/*
 * Dagger module that builds the domain ResourceProvider over the application context, so lookups
 * do not depend on any activity.
 */
package com.jalverel.helpontour.domain.resources

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object ResourcesProviderModule {

    @Provides
    fun providesResourcesProvider(@ApplicationContext context: Context): ResourceProvider =
        ResourceProviderImpl(context)
}
