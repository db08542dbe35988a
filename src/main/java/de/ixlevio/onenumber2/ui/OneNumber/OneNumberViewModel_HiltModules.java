/*
 * Registers OneNumberViewModel in Hilt's view model map: KeyModule adds its class-name key to the
 * key set, and BindsModule binds the instance under the same key so ViewModelProvider can resolve
 * it.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OneNumberViewModel_HiltModules {
  private OneNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ixlevio.onenumber2.ui.OneNumber.OneNumberViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the one KeyModule provides, or the lookup will not find this
     * binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ixlevio.onenumber2.ui.OneNumber.OneNumberViewModel")
    public abstract ViewModel binds(OneNumberViewModel vm);
  }
}
