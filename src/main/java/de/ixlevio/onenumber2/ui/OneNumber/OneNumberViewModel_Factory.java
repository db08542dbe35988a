/*
 * Creates OneNumberViewModel instances for Dagger, taking a UserDataRepository from its provider
 * on every get call.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

import dagger.internal.Factory;

import de.ixlevio.onenumber2.UserDataRepository;

import javax.inject.Provider;

public final class OneNumberViewModel_Factory implements Factory<OneNumberViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public OneNumberViewModel_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public OneNumberViewModel get() {
    // Asks the provider on each call, so whether the repository instance is shared depends on how
    // the provider is scoped.
    return newInstance(userDataRepositoryProvider.get());
  }

  public static OneNumberViewModel_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new OneNumberViewModel_Factory(userDataRepositoryProvider);
  }

  /**
   * Static constructor path used by get.
   */
  public static OneNumberViewModel newInstance(UserDataRepository userDataRepository) {
    return new OneNumberViewModel(userDataRepository);
  }
}
