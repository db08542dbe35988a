/*
 * Holds the application-wide Hilt component, which is built from a supplier the first time
 * generatedComponent() is called, with this application as its context. onCreate triggers that
 * first build and injects the application before Application.onCreate runs.
 */
package de.ixlevio.onenumber2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the application-wide component and injects the application from it in onCreate.
 */
public abstract class Hilt_OneNumberApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested, so constructing the application
   * does not build the graph.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerOneNumberApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_OneNumberApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass that calls super.onCreate first already
    // sees its fields filled. The flag keeps injection to once.
    if (!injected) {
      injected = true;
      ((OneNumberApplication_GeneratedInjector) generatedComponent()).injectOneNumberApplication(UnsafeCasts.<OneNumberApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
