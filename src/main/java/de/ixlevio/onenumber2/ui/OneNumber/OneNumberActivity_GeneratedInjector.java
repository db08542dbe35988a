/*
 * Declares the hook through which the component fills in OneNumberActivity's injected fields.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

public interface OneNumberActivity_GeneratedInjector {
  void injectOneNumberActivity(OneNumberActivity onenumberActivity);
}
