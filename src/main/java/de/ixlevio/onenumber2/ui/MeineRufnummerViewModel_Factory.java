/*
 * Dagger factory for the view model. The constructor and create only store the repository
 * provider. get asks the provider for a repository on each call and passes it to newInstance, so
 * each get builds a new view model.
 */
package de.ixlevio.onenumber2.ui;

import dagger.internal.Factory;

import de.ixlevio.onenumber2.UserDataRepository;

import javax.inject.Provider;

public final class MeineRufnummerViewModel_Factory implements Factory<MeineRufnummerViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public MeineRufnummerViewModel_Factory(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public MeineRufnummerViewModel get() {
    return newInstance(userDataRepositoryProvider.get());
  }

  public static MeineRufnummerViewModel_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new MeineRufnummerViewModel_Factory(userDataRepositoryProvider);
  }

  public static MeineRufnummerViewModel newInstance(UserDataRepository userDataRepository) {
    return new MeineRufnummerViewModel(userDataRepository);
  }
}
