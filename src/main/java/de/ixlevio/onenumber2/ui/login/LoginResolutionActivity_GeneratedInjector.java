/*
 * Hilt entry point that injects the members of LoginResolutionActivity.
 */
package de.ixlevio.onenumber2.ui.login;

public interface LoginResolutionActivity_GeneratedInjector {
  void injectLoginResolutionActivity(LoginResolutionActivity loginResolutionActivity);
}
