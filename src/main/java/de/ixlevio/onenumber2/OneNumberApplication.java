/*
 * Application class marked @HiltAndroidApp, the root of the app's dependency injection.
 */
package de.ixlevio.onenumber2;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class OneNumberApplication extends Hilt_OneNumberApplication
{
}
