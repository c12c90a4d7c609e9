/*
 * Supplies GetPostWithCommentsConfigurationUseCase to Dagger. The factory and its helper carry the
 * providesGetPostConfiguration name of the module method they call, though the type produced is
 * the post-with-comments use case. Each get() reads the ConfigurationRepository provider and
 * delegates to ConfigurationModule.INSTANCE.
 */
package com.jalverel.helpontour.domain.configuration;

import com.jalverel.helpontour.domain.configuration.postWithComments.GetPostWithCommentsConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesGetPostConfigurationFactory implements Factory<GetPostWithCommentsConfigurationUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationModule_ProvidesGetPostConfigurationFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetPostWithCommentsConfigurationUseCase get() {
    // There is no caching: repeated calls each re-run the module method.
    return providesGetPostConfiguration(configurationRepositoryProvider.get());
  }

  public static ConfigurationModule_ProvidesGetPostConfigurationFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationModule_ProvidesGetPostConfigurationFactory(configurationRepositoryProvider);
  }

  /**
   * Callable directly with a repository. Throws a NullPointerException if ConfigurationModule
   * returns null.
   */
  public static GetPostWithCommentsConfigurationUseCase providesGetPostConfiguration(
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesGetPostConfiguration(configurationRepository));
  }
}
