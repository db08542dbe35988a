/*
 * Receives the authorization redirect and stores the result in the auth state. When a code is
 * returned it starts the token exchange from the base class; without a code it returns to the
 * first-time screen.
 */
package de.ixlevio.onenumber2.ui.login;

import android.content.Intent;
import android.os.Bundle;

import de.ixlevio.onenumber2.FirstTimeActivity;
import de.ixlevio.onenumber2.R;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

public class LoginResolutionActivity extends Hilt_LoginResolutionActivity {

    private String TAG = "LoginResolution";
    /**
     * An authorization code can be exchanged once: a restarted or recreated screen leaves the
     * redirect it already handled alone.
     */
    private boolean mRedirectHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation, for example, savedInstanceState is non-null, so onStart returns early
        // for the recreated instance.
        mRedirectHandled = savedInstanceState != null;
        setContentView(R.layout.activity_login_resoulution);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mRedirectHandled) {
            return;
        }
        // Set before handling, so a later onStart on this same instance returns at once.
        mRedirectHandled = true;
        AuthorizationResponse response = AuthorizationResponse.fromIntent(getIntent());
        AuthorizationException ex = AuthorizationException.fromIntent(getIntent());
        Intent cancelIntent = new Intent(this, FirstTimeActivity.class);

        // The cancel intent carries no failed extra, unlike the one LoginActivity builds for a
        // cancelled login.
        if (response != null || ex != null) {
            mStateManager.updateAfterAuthorization(response, ex);
        }

        if (response != null && response.authorizationCode != null) {
            mStateManager.updateAfterAuthorization(response, ex);
            mConfiguration.acceptConfiguration();
            exchangeAuthorizationCode(response);
        } else if (ex != null) {
            startActivity(cancelIntent);
        } else {
            startActivity(cancelIntent);
        }
    }
}
