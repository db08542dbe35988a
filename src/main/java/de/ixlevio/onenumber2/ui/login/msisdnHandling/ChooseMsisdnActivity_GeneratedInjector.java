package de.ixlevio.onenumber2.ui.login.msisdnHandling;

/**
 * Hilt_ChooseMsisdnActivity calls this to fill the activity's injected fields.
 */
public interface ChooseMsisdnActivity_GeneratedInjector {
  void injectChooseMsisdnActivity(ChooseMsisdnActivity chooseMsisdnActivity);
}
