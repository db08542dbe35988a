/*
 * Links an activity to Hilt. The constructor registers a listener, so inject() runs once the
 * activity gets its context, during super.onCreate and before any subclass code that follows it.
 * The activity component is created on first use under double-checked locking and reused
 * afterwards. Both generatedComponent() and the subclasses' injectors reach it through
 * componentManager().
 */
package de.ixlevio.onenumber2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of every Hilt activity: holds the activity component, injects AbstractOneNumberActivity as
 * soon as a context becomes available and hands out Hilt's view-model factory. Subclasses with
 * their own injector override inject().
 */
abstract class Hilt_AbstractOneNumberActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread passing the unlocked null check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the injection in inject() runs at most once per instance.
   */
  private boolean injected = false;

  Hilt_AbstractOneNumberActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // This call goes to the most derived inject(). When a subclass overrides it, that override
        // runs here and this class's own injection does not.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AbstractOneNumberActivity_GeneratedInjector) generatedComponent()).injectAbstractOneNumberActivity(UnsafeCasts.<AbstractOneNumberActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can create the view models it knows about. All others
    // are created by the wrapped default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
