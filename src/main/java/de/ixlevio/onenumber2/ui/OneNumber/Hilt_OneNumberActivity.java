/*
 * Base class for OneNumberActivity that asks for field injection once the activity's context is
 * available. It does this by casting itself to a component holder and passing itself to that
 * component's OneNumberActivity_GeneratedInjector.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.ixlevio.onenumber2.AbstractOneNumberActivity;

abstract class Hilt_OneNumberActivity extends AbstractOneNumberActivity {
  /**
   * Guards inject so the component injects this activity at most once, however often inject is
   * called.
   */
  private boolean injected = false;

  Hilt_OneNumberActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
      ((OneNumberActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOneNumberActivity(UnsafeCasts.<OneNumberActivity>unsafeCast(this));
    }
  }
}
