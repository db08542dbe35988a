/*
 * Adds a context-available listener to LoginActivity's chain. Every call ends up in this override
 * of inject(), and the flag makes only the first call inject LoginActivity's members from the
 * activity component.
 */
package de.ixlevio.onenumber2.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects LoginActivity's fields when a context becomes available, before its onCreate body runs.
 */
abstract class Hilt_LoginActivity extends AbstractTokenHandlingActivity {
  private boolean injected = false;

  Hilt_LoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The component is fetched through GeneratedComponentManagerHolder and cast to LoginActivity's
    // injector.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }
}
