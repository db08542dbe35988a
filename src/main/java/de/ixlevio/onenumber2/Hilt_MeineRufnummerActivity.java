/*
 * Adds a context-available listener on top of the one the base class registers. Both listeners
 * call this override of inject(), and the flag makes only the first call inject
 * MeineRufnummerActivity's members.
 */
package de.ixlevio.onenumber2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MeineRufnummerActivity's fields when a context becomes available, before its onCreate body runs.
 */
abstract class Hilt_MeineRufnummerActivity extends AbstractOneNumberActivity {
  private boolean injected = false;

  Hilt_MeineRufnummerActivity() {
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
    // The component is fetched through GeneratedComponentManagerHolder, which points to the one
    // the base class creates lazily, and is then cast to this activity's injector.
    if (!injected) {
      injected = true;
      ((MeineRufnummerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMeineRufnummerActivity(UnsafeCasts.<MeineRufnummerActivity>unsafeCast(this));
    }
  }
}
