/*
 * Hilt entry point that injects the members of LoginActivity.
 */
package de.ixlevio.onenumber2.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
