/*
 * Assigns a LoginActivity's preferencesRepositoryInterface field from a Dagger provider. The
 * provider is stored once by create or the constructor, and each injectMembers call asks it for an
 * instance and passes it to the static setter.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

    public LoginActivity_MembersInjector(Provider<PreferencesRepositoryInterface> provider) {
        this.preferencesRepositoryInterfaceProvider = provider;
    }

    public static MembersInjector<LoginActivity> create(Provider<PreferencesRepositoryInterface> provider) {
        return new LoginActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LoginActivity loginActivity) {
        injectPreferencesRepositoryInterface(loginActivity, this.preferencesRepositoryInterfaceProvider.get());
    }

    /**
     * Static so an instance can be assigned without a provider. The field must be reachable from
     * this package, because it is written directly.
     */
    public static void injectPreferencesRepositoryInterface(LoginActivity loginActivity, PreferencesRepositoryInterface preferencesRepositoryInterface) {
        loginActivity.preferencesRepositoryInterface = preferencesRepositoryInterface;
    }
}
