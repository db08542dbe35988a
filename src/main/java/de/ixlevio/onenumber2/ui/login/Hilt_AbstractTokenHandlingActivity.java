/*
 * Generated Hilt base that injects the activity's dependencies once its context becomes available.
 * The constructor registers the listener. The injected flag turns every later call to inject into
 * a no-op, so the component injector runs once per instance.
 */
package de.ixlevio.onenumber2.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.ixlevio.onenumber2.AbstractOneNumberActivity;

abstract class Hilt_AbstractTokenHandlingActivity extends AbstractOneNumberActivity {
  private boolean injected = false;

  Hilt_AbstractTokenHandlingActivity() {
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
    if (!injected) {
      injected = true;
      ((AbstractTokenHandlingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAbstractTokenHandlingActivity(UnsafeCasts.<AbstractTokenHandlingActivity>unsafeCast(this));
    }
  }
}
