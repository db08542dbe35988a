/*
 * Builds AusnahmeListViewModel for Dagger from a UserDataRepository provider. get asks the
 * provider for a repository and constructs a new view model on every call. The static create wraps
 * a provider, and newInstance constructs directly.
 */
package de.ixlevio.onenumber2.data;

import dagger.internal.Factory;

import de.ixlevio.onenumber2.UserDataRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AusnahmeListViewModel_Factory implements Factory<AusnahmeListViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public AusnahmeListViewModel_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public AusnahmeListViewModel get() {
    return newInstance(userDataRepositoryProvider.get());
  }

  public static AusnahmeListViewModel_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new AusnahmeListViewModel_Factory(userDataRepositoryProvider);
  }

  public static AusnahmeListViewModel newInstance(UserDataRepository userDataRepository) {
    return new AusnahmeListViewModel(userDataRepository);
  }
}
