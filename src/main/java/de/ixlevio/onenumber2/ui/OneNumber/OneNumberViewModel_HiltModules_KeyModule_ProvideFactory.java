/*
 * Supplies the OneNumberViewModel key string from KeyModule through one shared factory instance,
 * and rejects a null result through checkNotNullFromProvides.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OneNumberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates that single instance the first time create is called.
   */
  private static final class InstanceHolder {
    private static final OneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
