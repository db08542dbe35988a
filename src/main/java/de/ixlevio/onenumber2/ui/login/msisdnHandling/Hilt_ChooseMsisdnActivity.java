/*
 * Hooks field injection into the activity's context-available callback and guards it with a flag,
 * so the generated injector reaches this instance, cast to ChooseMsisdnActivity, at most once.
 */
package de.ixlevio.onenumber2.ui.login.msisdnHandling;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.ixlevio.onenumber2.ui.login.AbstractTokenHandlingActivity;

/**
 * Injects ChooseMsisdnActivity's fields when a context becomes available, before its onCreate body runs.
 */
abstract class Hilt_ChooseMsisdnActivity extends AbstractTokenHandlingActivity {
  private boolean injected = false;

  Hilt_ChooseMsisdnActivity() {
    // Registering in the constructor puts the listener in place before the activity receives its
    // context.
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
    // Later calls, from the listener or from a caller of inject, return at once, so fields are
    // never injected twice.
    if (!injected) {
      injected = true;
      ((ChooseMsisdnActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChooseMsisdnActivity(UnsafeCasts.<ChooseMsisdnActivity>unsafeCast(this));
    }
  }
}
