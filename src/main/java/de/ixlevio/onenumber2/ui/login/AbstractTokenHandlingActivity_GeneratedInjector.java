/*
 * Hilt entry point that injects the members of AbstractTokenHandlingActivity.
 */
package de.ixlevio.onenumber2.ui.login;

public interface AbstractTokenHandlingActivity_GeneratedInjector {
  void injectAbstractTokenHandlingActivity(AbstractTokenHandlingActivity abstractTokenHandlingActivity);
}
