/*
 * Generated Hilt base for the resolution screen; it registers a context-available listener that
 * injects the activity. This inject override replaces the parent's, so both listeners in the chain
 * call this version, and the injected flag makes the second call do nothing.
 */
package de.ixlevio.onenumber2.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LoginResolutionActivity extends AbstractTokenHandlingActivity {
  private boolean injected = false;

  Hilt_LoginResolutionActivity() {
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
      ((LoginResolutionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLoginResolutionActivity(UnsafeCasts.<LoginResolutionActivity>unsafeCast(this));
    }
  }
}
