/*
 * Generated Dagger members injector for LoginActivity. It keeps a provider, and injectMembers
 * takes a value from the provider and assigns it to the public mAuthStateManager field. The static
 * helper lets other generated code set that field directly.
 */
package de.ixlevio.onenumber2.ui.login;

import dagger.MembersInjector;

import de.ixlevio.onenumber2.AuthStateManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthStateManager> mAuthStateManagerProvider;

  public LoginActivity_MembersInjector(Provider<AuthStateManager> mAuthStateManagerProvider) {
    this.mAuthStateManagerProvider = mAuthStateManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AuthStateManager> mAuthStateManagerProvider) {
    return new LoginActivity_MembersInjector(mAuthStateManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMAuthStateManager(instance, mAuthStateManagerProvider.get());
  }

  public static void injectMAuthStateManager(LoginActivity instance,
      AuthStateManager mAuthStateManager) {
    instance.mAuthStateManager = mAuthStateManager;
  }
}
