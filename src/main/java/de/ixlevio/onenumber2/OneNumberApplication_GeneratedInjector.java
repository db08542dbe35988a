/*
 * Declares the injection method that SingletonC implements for OneNumberApplication.
 */
package de.ixlevio.onenumber2;

public interface OneNumberApplication_GeneratedInjector {
  void injectOneNumberApplication(OneNumberApplication oneNumberApplication);
}
