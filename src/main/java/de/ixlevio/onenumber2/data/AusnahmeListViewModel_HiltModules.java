/*
 * Registers AusnahmeListViewModel with Hilt's view model lookup. BindsModule puts it into the view
 * model map under its fully qualified class name, and KeyModule adds that same string to the key
 * set. Both strings must stay identical.
 */
package de.ixlevio.onenumber2.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AusnahmeListViewModel_HiltModules {
  /**
   * Not instantiable; only the nested modules are used.
   */
  private AusnahmeListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ixlevio.onenumber2.data.AusnahmeListViewModel")
    public abstract ViewModel binds(AusnahmeListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ixlevio.onenumber2.data.AusnahmeListViewModel";
    }
  }
}
