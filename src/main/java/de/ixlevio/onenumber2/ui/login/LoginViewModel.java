package de.ixlevio.onenumber2.ui.login;

import androidx.lifecycle.ViewModel;

/**
 * View model of the login screen; it holds nothing yet.
 */
public class LoginViewModel extends ViewModel {
}
