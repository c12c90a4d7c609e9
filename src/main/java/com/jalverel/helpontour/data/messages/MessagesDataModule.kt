/*
 * Dagger bindings for messages. Each injection gets a new Retrofit MessagesApi, while the
 * repository is a single instance built over the API, a NoParallelismIOScope and the dispatcher
 * provider.
 */
package com.jalverel.helpontour.data.messages

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScope
import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.domain.message.MessagesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MessagesDataModule {
    @Provides
    fun providesMessagesApi(): MessagesApi = RetrofitProvider.create(MessagesApi::class.java)

    /**
     * One cache of messages, shared by the screens and ActionCableManager.
     */
    @Singleton
    @Provides
    fun providesMessagesRepository(
        messagesApi: MessagesApi,
        scope: NoParallelismIOScope,
        dispatcher: DispatcherProvider
    ): MessagesRepository = MessagesRepositoryImpl(messagesApi, scope, dispatcher)
}
