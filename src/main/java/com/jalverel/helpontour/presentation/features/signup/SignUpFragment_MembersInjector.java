/*
 * Assigns a SignUpFragment's preferencesRepositoryInterface field from a Dagger provider. create
 * or the constructor keeps the provider, and each injectMembers call pulls one instance from it
 * and hands it to the static setter.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
    private final Provider<PreferencesRepositoryInterface> preferencesRepositoryInterfaceProvider;

    public SignUpFragment_MembersInjector(Provider<PreferencesRepositoryInterface> provider) {
        this.preferencesRepositoryInterfaceProvider = provider;
    }

    public static MembersInjector<SignUpFragment> create(Provider<PreferencesRepositoryInterface> provider) {
        return new SignUpFragment_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SignUpFragment signUpFragment) {
        injectPreferencesRepositoryInterface(signUpFragment, this.preferencesRepositoryInterfaceProvider.get());
    }

    /**
     * Usable on its own to set the field with an instance already in hand. It requires the field
     * to be non-private and visible in this package.
     */
    public static void injectPreferencesRepositoryInterface(SignUpFragment signUpFragment, PreferencesRepositoryInterface preferencesRepositoryInterface) {
        signUpFragment.preferencesRepositoryInterface = preferencesRepositoryInterface;
    }
}
