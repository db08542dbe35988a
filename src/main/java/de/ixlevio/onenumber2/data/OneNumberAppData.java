package de.ixlevio.onenumber2.data;

/**
 * The app's local data, stored as JSON by AbstractOneNumberActivity.
 */
public class OneNumberAppData {
    /**
     * True until the user has gone through the first-time pages.
     */
    public boolean firstTime = true;
}
