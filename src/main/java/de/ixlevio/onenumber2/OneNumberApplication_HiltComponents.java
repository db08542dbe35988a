/*
 * Declares the dependency-injection component tree: SingletonC is the root Dagger component, and
 * each nested class is a subcomponent living as long as its Javadoc says. A child is tied to its
 * parent through one of the small modules at the bottom. That module's subcomponents attribute
 * lets Dagger supply the child's Builder inside the parent, and its @Binds method exposes that
 * Builder as the matching Hilt builder interface. The chain is SingletonC to ActivityRetainedC and
 * ServiceC; ActivityRetainedC to ActivityC and ViewModelC; ActivityC to FragmentC and ViewC;
 * FragmentC to ViewWithFragmentC.
 */
package de.ixlevio.onenumber2;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.ixlevio.onenumber2.data.AusnahmeListViewModel_HiltModules;
import de.ixlevio.onenumber2.ui.MeineRufnummerViewModel_HiltModules;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity_GeneratedInjector;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberViewModel_HiltModules;
import de.ixlevio.onenumber2.ui.login.AbstractTokenHandlingActivity_GeneratedInjector;
import de.ixlevio.onenumber2.ui.login.LoginActivity_GeneratedInjector;
import de.ixlevio.onenumber2.ui.login.LoginResolutionActivity_GeneratedInjector;
import de.ixlevio.onenumber2.ui.login.msisdnHandling.ChooseMsisdnActivity_GeneratedInjector;

import javax.inject.Singleton;

/**
 * A collection of components and modules used by this compilation unit.
 */
public final class OneNumberApplication_HiltComponents {
  /**
   * Private constructor, because the class only groups the nested components and modules and is
   * never instantiated.
   */
  private OneNumberApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
		AuthStateManager.class,
		Configuration.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements OneNumberApplication_GeneratedInjector   ,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint       {
  }

  /**
   * A component which lifetime is the life of an activity retained instance.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AusnahmeListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MeineRufnummerViewModel_HiltModules.KeyModule.class,
          OneNumberViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent      ,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint       {
    // Dagger implements this Builder, and ActivityRetainedCBuilderModule, installed in SingletonC,
    // binds it to ActivityRetainedComponentBuilder. Each view model is split across two
    // components: its KeyModule sits here in ActivityRetainedC and its BindsModule in ViewModelC.
    // A new view model therefore needs an entry in both lists, as the three listed ones have.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder    {
    }
  }

  /**
   * A component whose lifetime is the life of a view model.
   */
  @Subcomponent(
      modules = {
          AusnahmeListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MeineRufnummerViewModel_HiltModules.BindsModule.class,
          OneNumberViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent      ,
      GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint       {
    // Built from ActivityRetainedC through ViewModelCBuilderModule, so each ViewModelC sees the
    // bindings of ActivityRetainedC and SingletonC as well as those of its three BindsModules.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder    {
    }
  }

  /**
   * A component which lifetime is the life of an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, LoginResolutionActivity_GeneratedInjector ,
      GeneratedComponent,
      AbstractOneNumberActivity_GeneratedInjector,
      OneNumberActivity_GeneratedInjector,
      MeineRufnummerActivity_GeneratedInjector,
      AusnahmenListeActivity_GeneratedInjector,
      AbstractTokenHandlingActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ChooseMsisdnActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint       {
    // Built from ActivityRetainedC through ActivityCBuilderModule; every activity that receives
    // injected fields has its injector interface among ActivityC's supertypes, which is where
    // Dagger implements its inject method.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder    {
    }
  }

  /**
   * A component which lifetime is the life of a service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent      ,
      GeneratedComponent       {
    /**
     * Child of SingletonC via ServiceCBuilderModule; it lists no modules, so a service sees only
     * bindings inherited from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder    {
    }
  }

  /**
   * A component whose lifetime is a fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint       {
    // Child of ActivityC via FragmentCBuilderModule, and parent of ViewWithFragmentC through its
    // own builder module.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder    {
    }
  }

  /**
   * A component whose lifetime is a generated view with fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent       {
    /**
     * Built from FragmentC, so unlike ViewC it can reach fragment-level bindings in addition to
     * activity and singleton ones.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder    {
    }
  }

  /**
   * A component whose lifetime is a generated view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent      ,
      GeneratedComponent       {
    /**
     * Built directly from ActivityC through ViewCBuilderModule, so it sees activity bindings but
     * none from FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder    {
    }
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * In FragmentC, a request for ViewWithFragmentComponentBuilder is answered with
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * In ActivityC, a request for FragmentComponentBuilder is answered with FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * In ActivityC, a request for ViewComponentBuilder is answered with ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * In ActivityRetainedC, a request for ViewModelComponentBuilder is answered with
     * ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * In ActivityRetainedC, a request for ActivityComponentBuilder is answered with
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * In SingletonC, a request for ActivityRetainedComponentBuilder is answered with
     * ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * In SingletonC, a request for ServiceComponentBuilder is answered with ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
