/*
 * A Dagger module that maps core services, use cases, coroutine helpers and a resources provider
 * to concrete implementations. Most providers take their dependencies as parameters from the
 * graph, but the user-update service reads its user repository from App's static field. Bindings
 * marked @Singleton are built once and shared. Unmarked bindings give a new instance on every
 * injection, which matters for the coroutine scope holders.
 */
package com.jalverel.helpontour.core.di

import android.content.Context

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.ResourcesProviderImpl
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.CancelableMainScopeImpl
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScope
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScopeImpl
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserServiceImpl
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCase
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.user.UserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object SingletonModule {
  /**
   * The request and preferences come from the graph; the request is the singleton provided just
   * below.
   */
  @Singleton
  @Provides
  fun providesUpdateCurrentUserService(
    request: UserMeRequestInterface,
    preferencesRepositoryInterface: PreferencesRepositoryInterface
  ): UpdateCurrentUserService {
    // The user repository is taken from App's static field, not from the graph, unlike the
    // UserRepository parameter of the push-token provider below.
    return UpdateCurrentUserServiceImpl(
      request,
      App.userRepository,
      preferencesRepositoryInterface
    )
  }

  /**
   * One shared instance, which also feeds the request parameter of the user-update service.
   */
  @Singleton
  @Provides
  fun providesUserMeRequestInterface(): UserMeRequestInterface {
    return UserMeRequest()
  }


  /**
   * A single use case instance is shared by every consumer.
   */
  @Singleton
  @Provides
  fun providesGsonClass(): GetGsonObjectUseCase {
    return GetGsonObjectUseCaseImpl()
  }

  /**
   * Shared, and passed into the push-token posting use case.
   */
  @Singleton
  @Provides
  fun providesDispatcherProvider(): DispatcherProvider {
    return DefaultDispatcherProvider()
  }

  /**
   * Unscoped, so each injection gets a fresh instance.
   */
  @Provides
  fun providesFetchPushNotificationsToken(): FetchPushNotificationsTokenUseCase {
    return FetchPushNotificationsTokenUseCaseImpl()
  }

  /**
   * All three dependencies come from the graph. A new use case is built per injection, but the
   * dispatcher provider inside it is the shared singleton.
   */
  @Provides
  fun providesPostPushNotificationsTokenUseCase(
    userRepository: UserRepository,
    preferencesRepositoryInterface: PreferencesRepositoryInterface,
    dispatcherProvider: DispatcherProvider
  ): PostPushNotificationsTokenUseCase {
    return PostPushNotificationsTokenUseCaseImpl(
      userRepository,
      preferencesRepositoryInterface,
      dispatcherProvider
    )
  }

  /**
   * Unscoped, so each consumer gets its own CancelableMainScopeImpl.
   */
  @Provides
  fun providesCancelableMainScope(): CancelableMainScope {
    return CancelableMainScopeImpl()
  }

  /**
   * Unscoped, so each holder gets a separate single-parallelism scope. Work is serialized only
   * within one holder's scope, and two holders can still run tasks at the same time.
   */
  @Provides
  fun providesNoParallelismIOScope(): NoParallelismIOScope {
    return NoParallelismIOScopeImpl()
  }

  @Singleton
  @Provides
  fun providesResourcesProvider(@ApplicationContext context: Context): ResourcesProvider {
    return ResourcesProviderImpl(context)
  }
}
