/*
 * The only two screens the splash can open after loading.
 */
package com.jalverel.helpontour.presentation.features.splash

sealed class SplashNavigation {
    object Login : SplashNavigation()
    object Main : SplashNavigation()
}
