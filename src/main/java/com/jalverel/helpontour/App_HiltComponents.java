/*
 * Declares the Dagger component tree that Hilt uses to inject the app: a singleton root holding
 * the data, repository, request and socket modules, plus nested subcomponents for
 * activity-retained, activity, fragment, view, view-model and service lifetimes. Every builder
 * module here lists one child in its subcomponents attribute, which puts that child's Builder into
 * the parent's graph. Its @Binds method then exposes that Builder under the Hilt builder interface
 * that Hilt's component managers request. A child sees all bindings of its ancestors but never the
 * reverse, so domain modules in the view-model component can use data modules installed at the
 * root. Creation runs from the root to activity-retained, then activity, then fragment, then
 * view-with-fragment; services hang off the root, plain views off the activity, and view models
 * off the activity-retained component.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.core.di.RepositoryModule;
import com.jalverel.helpontour.core.di.RequestModule;
import com.jalverel.helpontour.core.di.SingletonModule;
import com.jalverel.helpontour.core.di.UseCaseFragmentModule;
import com.jalverel.helpontour.core.di.UseCaseModule;
import com.jalverel.helpontour.data.block.BlockDataModule;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule;
import com.jalverel.helpontour.data.like.LikeDataModule;
import com.jalverel.helpontour.data.messages.MessagesDataModule;
import com.jalverel.helpontour.data.notification.NotificationDataModule;
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsDataModule;
import com.jalverel.helpontour.data.post.PostDataModule;
import com.jalverel.helpontour.data.report.ReportDataModule;
import com.jalverel.helpontour.data.user.UserDataModule;
import com.jalverel.helpontour.domain.block.BlockDomainModule;
import com.jalverel.helpontour.domain.buildconfig.BuildConfigModule;
import com.jalverel.helpontour.domain.configuration.ConfigurationModule;
import com.jalverel.helpontour.domain.devTools.DevToolsDomainModule;
import com.jalverel.helpontour.domain.message.MessageDomainModule;
import com.jalverel.helpontour.domain.notification.NotificationDomainModule;
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsDomainModule;
import com.jalverel.helpontour.domain.post.PostDomainModule;
import com.jalverel.helpontour.domain.pushNotifications.PushNotificationsDomainModule;
import com.jalverel.helpontour.domain.report.ReportDomainModule;
import com.jalverel.helpontour.domain.resources.ResourcesProviderModule;
import com.jalverel.helpontour.domain.user.UserDomainModule;
import com.jalverel.helpontour.domain.websocket.WebSocketModule;
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.MainActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.MainViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.splash.SplashActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel_HiltModules;
import com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.CommentsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTabbarFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesTabbarFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.tour.TourTabbarFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.usecase.UseCasesActivityModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_RetainedActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules; Dagger reads the annotations on the
 * nested types, not on this class.
 */
public final class App_HiltComponents {
  /**
   * Blocks instantiation, since nothing here has instance state.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed on FragmentC, so a view built inside a fragment gets a child of that fragment's
   * component and can reach fragment-scoped bindings.
   */
  @Module(
    subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets Hilt's view manager ask for the generic ViewWithFragmentComponentBuilder and receive
     * the builder of ViewWithFragmentC without knowing the concrete type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * One instance per injected fragment; fragment-scoped objects live as long as this component.
   * Because it is a child of ActivityC, fragments also see activity, activity-retained and
   * singleton bindings. The injector interfaces it implements give it the inject methods for the
   * listed fragments, and the two entry points let Hilt fetch the fragment's view-model factory
   * and the builder for views attached to the fragment.
   */
  @dagger.hilt.android.scopes.FragmentScoped
  @Subcomponent(
    modules = {
        App_HiltComponents.ViewWithFragmentCBuilderModule.class,
        UseCaseFragmentModule.class
    }
  )
  public abstract static class FragmentC implements NotificationCenterFragment_GeneratedInjector,
      NotificationsSettingsFragment_GeneratedInjector,
      PostWithCommentsFragment_GeneratedInjector, SignUpFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, CommentsFragment_GeneratedInjector,
      JoinFragment_GeneratedInjector, ProfileTabbarFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector, UpdatesFragment_GeneratedInjector,
      UpdatesTabbarFragment_GeneratedInjector, LivestreamFragment_GeneratedInjector,
      MenuBottomSheetFragment_GeneratedInjector, TourTabbarFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained from ActivityC through FragmentCBuilderModule; Hilt seeds it with the fragment
    // instance before building.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Views created under an activity but not under a fragment get this component, so they cannot
   * reach fragment-scoped bindings; compare ViewWithFragmentC below.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed out by ViewCBuilderModule's binding to Hilt's view component manager.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed on ActivityC, so ViewC is a child of the activity component.
   */
  @Module(
    subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the generic view builder Hilt requests to ViewC's own Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Outlives a single ActivityC, so objects scoped here survive the activity being recreated, for
   * example on a configuration change. The KeyModule entries add each listed view model's key to
   * the set Hilt checks to decide whether a requested view model is one it should build. The
   * matching BindsModule entries, installed in ViewModelC, supply the instances. Adding a new Hilt
   * view model needs both halves.
   */
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  @Subcomponent(
    modules = {
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        ChangeEnvironmentViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HomeViewModel_HiltModules.KeyModule.class,
        MainViewModel_HiltModules.KeyModule.class,
        NotificationCenterViewModel_HiltModules.KeyModule.class,
        NotificationsSettingsViewModel_HiltModules.KeyModule.class,
        PostWithCommentsViewModel_HiltModules.KeyModule.class,
        SplashViewModel_HiltModules.KeyModule.class
    }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Requested through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint on
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Created per activity instance beneath ActivityRetainedC, so it sees retained and singleton
   * bindings, and UseCasesActivityModule's bindings are visible to the activity and its fragments
   * and views. Implementing FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint
   * lets Hilt pull the FragmentC and ViewC builders out of this component.
   */
  @dagger.hilt.android.scopes.ActivityScoped
  @Subcomponent(
    modules = {
        App_HiltComponents.FragmentCBuilderModule.class,
        App_HiltComponents.ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.class,
        UseCasesActivityModule.class
    }
  )
  public abstract static class ActivityC implements ComponentsActivity_GeneratedInjector,
      ChangeEnvironmentActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Produced through ActivityComponentBuilderEntryPoint on ActivityRetainedC; Hilt passes in the
    // activity before calling build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed on ActivityC, making FragmentC a child of the activity component rather than of the
   * root.
   */
  @Module(
    subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Same pattern as the other builder bindings: the generic fragment builder resolves to
     * FragmentC's Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * A direct child of SingletonC, so services see only singleton bindings and none from activities
   * or view models. The injector interface supplies the inject method for the messaging service.
   */
  @dagger.hilt.android.scopes.ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements MessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Obtained from SingletonC through ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, which is why ServiceC sits under the root.
   */
  @Module(
    subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Resolves Hilt's generic service builder request to ServiceC's Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.hilt.android.scopes.ViewModelScoped
  @Subcomponent(
    modules = {
        ChangeEnvironmentViewModel_HiltModules.BindsModule.class,
        HomeViewModel_HiltModules.BindsModule.class,
        MainViewModel_HiltModules.BindsModule.class,
        NotificationCenterViewModel_HiltModules.BindsModule.class,
        NotificationsSettingsViewModel_HiltModules.BindsModule.class,
        PostWithCommentsViewModel_HiltModules.BindsModule.class,
        SplashViewModel_HiltModules.BindsModule.class,
        ConfigurationModule.class,
        MessageDomainModule.class,
        PushNotificationsDomainModule.class,
        UserDomainModule.class,
        BlockDomainModule.class,
        DevToolsDomainModule.class,
        NotificationDomainModule.class,
        NotificationsSettingsDomainModule.class,
        PostDomainModule.class,
        ReportDomainModule.class,
        UseCaseModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
    }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Supplied through ViewModelCBuilderModule; the factory builds a fresh instance for each view
    // model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed on ActivityRetainedC, which makes ViewModelC a child of the retained component. View
   * models can therefore use activity-retained bindings but not activity ones.
   */
  @Module(
    subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the generic view-model builder to ViewModelC's Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each ActivityC is built from the retained component and
   * inherits its bindings.
   */
  @Module(
    subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Gives ActivityComponentBuilderEntryPoint a concrete builder to return.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ActivityRetainedC the root's child and the top of the activity
   * branch.
   */
  @Module(
    subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Resolves the retained builder Hilt's manager requests from the root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Singleton
  @Component(
    modules = {
        App_HiltComponents.ActivityRetainedCBuilderModule.class,
        App_HiltComponents.ServiceCBuilderModule.class,
        ApplicationContextModule.class,
        BlockDataModule.class,
        BuildConfigModule.class,
        ConfigurationDataModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        LikeDataModule.class,
        MessagesDataModule.class,
        NotificationDataModule.class,
        NotificationsSettingsDataModule.class,
        PostDataModule.class,
        ReportDataModule.class,
        RepositoryModule.class,
        RequestModule.class,
        ResourcesProviderModule.class,
        SingletonModule.class,
        UserDataModule.class,
        WebSocketModule.class
    }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Shares ViewScoped with ViewC but is a separate component under FragmentC, so views inside a
   * fragment can use fragment bindings that plain views cannot.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC; it is built only
     * for views whose context belongs to a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
