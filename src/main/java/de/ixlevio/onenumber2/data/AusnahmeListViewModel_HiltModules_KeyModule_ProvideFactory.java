/*
 * Supplies the key-set string as a Dagger factory. get and the static provide both return
 * KeyModule.provide, checked to be non-null. create always hands back one shared instance.
 */
package de.ixlevio.onenumber2.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AusnahmeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AusnahmeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AusnahmeListViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building the shared instance until create first touches it.
  private static final class InstanceHolder {
    private static final AusnahmeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AusnahmeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
