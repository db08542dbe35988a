/*
 * Factory that supplies the KeyModule's key string. One shared stateless instance is kept in a
 * nested holder class and returned by create. provide fails if the module returns null.
 */
package de.ixlevio.onenumber2.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeineRufnummerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeineRufnummerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeineRufnummerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create call, which builds the single instance at that
   * point.
   */
  private static final class InstanceHolder {
    private static final MeineRufnummerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeineRufnummerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
