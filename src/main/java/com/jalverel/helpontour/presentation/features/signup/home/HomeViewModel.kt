package com.jalverel.helpontour.presentation.features.signup.home

import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.home.HomeConfigUI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The root of the sign-in flow: its look comes from the artist configuration.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    getHomeConfigurationUseCase: GetHomeConfigurationUseCase
) : ViewModel() {

    val homeConfigUI: HomeConfigUI = getHomeConfigurationUseCase()
}
