package com.jalverel.helpontour

import android.app.Application
import android.content.Context
import com.jalverel.helpontour.data.configuration.ArtistConfigurationData
import com.jalverel.helpontour.data.configuration.ArtistConfigurationDataImpl
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.PreferencesRepository
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.WelcomPageRepository
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequest
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserServiceImpl
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        context = this
    }

    /**
     * The app-wide objects that code outside the Dagger graph reads.
     */
    companion object {
        lateinit var context: Context
        val preferencesRepository = PreferencesRepository()
        val userRepository = UserRepositoryLegacy(preferencesRepository)
        val credentialsStore = CredentialsStore(preferencesRepository)
        val welcomePageRepository = WelcomPageRepository(preferencesRepository)
        val updateCurrentUserService: UpdateCurrentUserService =
            UpdateCurrentUserServiceImpl(UserMeRequest(), userRepository, preferencesRepository)
        val artistConfigurationData: ArtistConfigurationData
            get() = ArtistConfigurationDataImpl(context)
    }
}
