/*
 * Builds SplashViewModel instances for Dagger from six providers: configuration lookups, the
 * configuration URL source, the debug configuration URL handler, the sign-in check and the
 * dispatcher source. create or the constructor stores the providers. get resolves all of them and
 * passes the results to newInstance, which calls the view model constructor in a fixed argument
 * order.
 */
package com.jalverel.helpontour.presentation.features.splash;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.configuration.GetAppConfiguration;
import com.jalverel.helpontour.domain.configuration.GetArtistConfiguration;
import com.jalverel.helpontour.domain.configuration.HandleAndroidStudioDebugAppConfigurationUrlUseCase;
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl;
import com.jalverel.helpontour.domain.sign.IsUserSignedIn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
    private final Provider<GetAppConfiguration> getAppConfigurationProvider;
    private final Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider;
    private final Provider<GetArtistConfiguration> getArtistConfigurationProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<HandleAndroidStudioDebugAppConfigurationUrlUseCase> handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider;
    private final Provider<IsUserSignedIn> isUserSignedInProvider;

    /**
     * Parameters arrive in the view model's constructor order, not the field declaration order.
     * Swapping two arguments of the same erased Provider type in a caller would compile but wire
     * the wrong dependency, so the positions here must match create and newInstance.
     */
    public SplashViewModel_Factory(Provider<GetAppConfiguration> provider, Provider<GetArtistConfiguration> provider2, Provider<IsUserSignedIn> provider3, Provider<GetAppConfigurationUrl> provider4, Provider<HandleAndroidStudioDebugAppConfigurationUrlUseCase> provider5, Provider<DispatcherProvider> provider6) {
        this.getAppConfigurationProvider = provider;
        this.getArtistConfigurationProvider = provider2;
        this.isUserSignedInProvider = provider3;
        this.getAppConfigurationUrlProvider = provider4;
        this.handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider = provider5;
        this.dispatcherProvider = provider6;
    }

    @Override // javax.inject.Provider
    public SplashViewModel get() {
        // Calls get() on every provider on each invocation, so each call constructs a new
        // SplashViewModel. Whether the dependencies themselves are shared or fresh depends on how
        // each provider was bound.
        return newInstance(this.getAppConfigurationProvider.get(), this.getArtistConfigurationProvider.get(), this.isUserSignedInProvider.get(), this.getAppConfigurationUrlProvider.get(), this.handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Static factory with the same parameter order as the constructor; it only forwards the six
     * providers.
     */
    public static SplashViewModel_Factory create(Provider<GetAppConfiguration> provider, Provider<GetArtistConfiguration> provider2, Provider<IsUserSignedIn> provider3, Provider<GetAppConfigurationUrl> provider4, Provider<HandleAndroidStudioDebugAppConfigurationUrlUseCase> provider5, Provider<DispatcherProvider> provider6) {
        return new SplashViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Lets callers that already hold concrete dependencies build the view model directly,
     * bypassing providers. Argument order mirrors the SplashViewModel constructor.
     */
    public static SplashViewModel newInstance(GetAppConfiguration getAppConfiguration, GetArtistConfiguration getArtistConfiguration, IsUserSignedIn isUserSignedIn, GetAppConfigurationUrl getAppConfigurationUrl, HandleAndroidStudioDebugAppConfigurationUrlUseCase handleAndroidStudioDebugAppConfigurationUrlUseCase, DispatcherProvider dispatcherProvider) {
        return new SplashViewModel(getAppConfiguration, getArtistConfiguration, isUserSignedIn, getAppConfigurationUrl, handleAndroidStudioDebugAppConfigurationUrlUseCase, dispatcherProvider);
    }
}
