/*
 * Dagger module that exposes ActionCableManager, passing each dependency straight to its
 * constructor.
 */
package com.jalverel.helpontour.domain.websocket

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCase
import com.jalverel.helpontour.domain.message.MessagesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object WebSocketModule {
    /**
     * One socket for the whole app.
     */
    @Singleton
    @Provides
    fun providesActionCableManager(
        updateCurrentUserService: UpdateCurrentUserService,
        preferencesRepositoryInterface: PreferencesRepositoryInterface,
        getGsonObjectUseCase: GetGsonObjectUseCase,
        messagesRepository: MessagesRepository,
        dispatcherProvider: DispatcherProvider
    ): ActionCableManager = ActionCableManager(
        updateCurrentUserService,
        preferencesRepositoryInterface,
        getGsonObjectUseCase,
        messagesRepository,
        dispatcherProvider
    )
}
