/*
 * Two Dagger modules register the view model with Hilt. BindsModule puts it into the view-model
 * map under its fully qualified class name, and KeyModule adds that same string to the key set.
 * The two strings are identical literals, so both entries use the same key.
 */
package de.ixlevio.onenumber2.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeineRufnummerViewModel_HiltModules {
  private MeineRufnummerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ixlevio.onenumber2.ui.MeineRufnummerViewModel")
    public abstract ViewModel binds(MeineRufnummerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ixlevio.onenumber2.ui.MeineRufnummerViewModel";
    }
  }
}
