package de.ixlevio.onenumber2;

/**
 * Hilt_MeineRufnummerActivity calls this to fill the activity's injected fields.
 */
public interface MeineRufnummerActivity_GeneratedInjector {
  void injectMeineRufnummerActivity(MeineRufnummerActivity meineRufnummerActivity);
}
