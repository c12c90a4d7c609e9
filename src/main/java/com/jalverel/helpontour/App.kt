package com.jalverel.helpontour

import android.app.Application
import android.content.Context
import com.jalverel.helpontour.data.configuration.ArtistConfigurationData
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.PreferencesRepository
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.WelcomPageRepository
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        context = this
        super.onCreate()
    }

    /**
     * Hands the graph's single instances to the code outside the graph; runs in super.onCreate().
     */
    @Inject
    fun setGraphInstances(
        artistConfigurationData: ArtistConfigurationData,
        updateCurrentUserService: UpdateCurrentUserService
    ) {
        Companion.artistConfigurationData = artistConfigurationData
        Companion.updateCurrentUserService = updateCurrentUserService
    }

    /**
     * The app-wide objects that code outside the Dagger graph reads. The repositories are created
     * here once and the graph hands out these same instances.
     */
    companion object {
        lateinit var context: Context
        val preferencesRepository = PreferencesRepository()
        val userRepository = UserRepositoryLegacy(preferencesRepository)
        val credentialsStore = CredentialsStore(preferencesRepository)
        val welcomePageRepository = WelcomPageRepository(preferencesRepository)
        val appStateSwitcher = AppStateSwitcher()
        lateinit var updateCurrentUserService: UpdateCurrentUserService
            private set
        lateinit var artistConfigurationData: ArtistConfigurationData
            private set
    }
}
