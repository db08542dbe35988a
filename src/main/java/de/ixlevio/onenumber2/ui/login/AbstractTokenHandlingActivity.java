/*
 * Runs the token steps after an authorization redirect: the code exchange, routing on how many
 * msisdns are known, and a refresh-token request for the web2t scope that can also ask for the
 * msisdn claims. Every request goes through performTokenRequest. Each response handler first
 * records the result in the inherited state manager and then decides where to go. Claims read from
 * an id token go into the shared configuration, and its msisdn list then decides between
 * configuring an msisdn, choosing one, or fetching the web2t token. Navigation is posted with
 * runOnUiThread, so it runs on the UI thread whatever thread delivers the callback.
 */
package de.ixlevio.onenumber2.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelProvider;

import com.auth0.jwt.JWT;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import de.ixlevio.onenumber2.FirstTimeActivity;
import de.ixlevio.onenumber2.R;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberViewModel;
import de.ixlevio.onenumber2.ui.login.msisdnHandling.ChooseMsisdnActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.GrantTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

/**
 * Extends the generated Hilt base, so dependencies are injected when the context becomes available
 * during super.onCreate.
 */
public class AbstractTokenHandlingActivity extends Hilt_AbstractTokenHandlingActivity {

    private final String TAG = "AbstractTokenHandlingActivity";
    private OneNumberViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Scoped to this activity; its data is reset on every creation, before any token handling
        // runs here.
        viewModel = new ViewModelProvider(this).get(OneNumberViewModel.class);
        //Clear data stored in view model
        viewModel.clearData();

    }

    /**
     * Sends the given token request, aborting silently if the client authentication is not supported.
     */
    protected void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        ClientAuthentication clientAuthentication;
        try {
            clientAuthentication = mStateManager.getCurrent().getClientAuthentication();
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod ex) {
            // On this path the callback is never invoked, so no navigation follows.
            return;
        }
        mAuthService.performTokenRequest(
                request,
                clientAuthentication,
                callback);
    }

    /**
     * Handles the plain web2t refresh: it records the response, then opens the main screen
     * whatever the outcome, because neither the token nor the exception is checked.
     */
    private void handleAccessTokenResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {

        mStateManager.updateAfterTokenResponse(tokenResponse, authException);
        runOnUiThread(() -> {
                    Intent intent = new Intent(this, OneNumberActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task, so back does not
                    // return to the login screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
        );
    }

    /**
     * Handles the web2t refresh that asked for msisdn claims: it reads the claims from the id
     * token, refreshes the user data, then opens the main screen from the user-data observer.
     */
    private void handleAccessTokenResponseWithMsisdn(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        mStateManager.updateAfterTokenResponse(tokenResponse, authException);
        if (tokenResponse != null && tokenResponse.idToken != null) {
            readClaimsFromIdToken(tokenResponse.idToken);
        }
        runOnUiThread(() -> {

                    viewModel.refreshUserData();
                    // The observer is tied to this activity's lifecycle, so it opens the main
                    // screen on each value delivered while the activity is started, including a
                    // value already held.
                    viewModel.getUserData().observe(this, userData -> {
                        Intent intent = new Intent(this, OneNumberActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    });
                }
        );

    }

    /**
     * Opens the page for adding an msisdn in a custom tab, with forward and cancel urls leading back into the app.
     */
    protected void startConfiguringMsisdn() {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(getColor(R.color.magenta_red))
                        .build())
                .build();
        // The forward and cancel query parameters carry app-scheme URLs for the success and
        // failure outcomes of the page.
        customTabsIntent.launchUrl(this, mConfiguration.getAddMsisdnUri().buildUpon()
                .appendQueryParameter("forwardURL", "onenumber://de.telekom.onenumber2/success")
                .appendQueryParameter("cancelURL", "onenumber://de.telekom.onenumber2/fail")
                .build());

    }

    /**
     * Refreshes the token with the web2t scope and then starts the main activity
     */
    protected void getWeb2tTokenAndStartMainActivity() {
        // A new service configuration is built from the configured endpoints for each request
        // instead of being read from the stored auth state.
        AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(mConfiguration.getAuthEndpointUri(), mConfiguration.getTokenEndpointUri());
        TokenRequest tokenRequest = new TokenRequest.Builder(configuration, mConfiguration.getClientId())
                .setGrantType(GrantTypeValues.REFRESH_TOKEN)
                .setScope("web2t offline_access")
                .setRefreshToken(mStateManager.getCurrent().getRefreshToken())
                .build();
        performTokenRequest(tokenRequest, this::handleAccessTokenResponse);
    }

    /**
     * Changes token to web2t token with selected msisdn
     */
    protected void getWeb2tTokenWithMsisdnAndStartMainActivity() {
        // The map is sent as additional form parameters of the refresh request.
        Map<String, String> pairs = new HashMap<>();
        //Request the msisdn claims in the id_token
        pairs.put("claims", "{\"id_token\":{\"urn:telekom.com:all\":null,\"urn:telekom.com:msisdn\":null}}");

        AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(mConfiguration.getAuthEndpointUri(), mConfiguration.getTokenEndpointUri());
        TokenRequest tokenRequest = new TokenRequest.Builder(configuration, mConfiguration.getClientId())
                .setGrantType(GrantTypeValues.REFRESH_TOKEN)
                .setScope("web2t offline_access")
                .setRefreshToken(mStateManager.getCurrent().getRefreshToken())
                .setAdditionalParameters(pairs)
                .build();
        performTokenRequest(tokenRequest, this::handleAccessTokenResponseWithMsisdn);
    }


    /**
     * Exchanges the code obtained from the authorization response for tokens.
     */

    protected void exchangeAuthorizationCode(AuthorizationResponse authResponse) {
        // The request built from the response carries the authorization code and redirect URI; the
        // result goes to handleCodeExchangeResponse.
        performTokenRequest(
                authResponse.createTokenExchangeRequest(), this::handleCodeExchangeResponse);
    }

    private void handleCodeExchangeResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {

        mStateManager.updateAfterTokenResponse(tokenResponse, authException);
        if (tokenResponse != null && tokenResponse.idToken != null) {
            readClaimsFromIdToken(tokenResponse.idToken);
        }

        // A failed exchange returns to the start with the failed extra, as a cancelled login does;
        // the msisdn routing below runs only after a successful one.
        if (!mStateManager.getCurrent().isAuthorized()) {
            // When no exception is present, only the fixed text is logged.
            final String message = "Authorization Code exchange failed"
                    + ((authException != null) ? authException.error : "");

            Log.d(TAG, message);
            startActivity(new Intent(this, FirstTimeActivity.class).putExtra("failed", true));
            return;
        }

        runOnUiThread(() -> {
            // Routing by msisdn count: 0 opens the msisdn setup page, 2 or more open the chooser,
            // and exactly 1 goes straight to the web2t refresh.
            if (mConfiguration.getAvailableMSISDNS().size() == 0) {
                startConfiguringMsisdn();
            }
            else if (mConfiguration.getAvailableMSISDNS().size() > 1) {
                startActivity(new Intent(this, ChooseMsisdnActivity.class));
            }

            else {
                getWeb2tTokenAndStartMainActivity();
            }
        });
    }

    /**
     * Parses the id token and copies the display name and msisdn claims into the configuration; if
     * parsing fails, the error is logged and nothing is copied.
     */
    private void readClaimsFromIdToken(String idToken) {
        try {
            DecodedJWT jwt = JWT.decode(idToken);
            Claim msisdn = jwt.getClaim("urn:telekom.com:msisdn");
            Claim displayname = jwt.getClaim("urn:telekom.com:displayname");

            // Missing claims are skipped, so earlier values stay in place.
            if (!displayname.isMissing())
                mConfiguration.setDisplayName(displayname.asString());
            if (!msisdn.isMissing()) {

                // The claim may hold either a list of msisdns or a single one
                List<String> list = msisdn.asList(String.class);
                // asList returns null when the claim is not an array, so a single string takes the
                // else branch. For example, an array of two values adds both and selects neither,
                // while an array of one adds it and selects it.
                if (list != null) {
                    mConfiguration.addMsisdns(list);
                    if (list.size() == 1)
                        mConfiguration.setMsisdn(list.get(0));
                } else {
                    mConfiguration.addMsisdns(Collections.singletonList(msisdn.asString()));
                    mConfiguration.setMsisdn(msisdn.asString());
                }
            }

        } catch (JWTDecodeException ex) {
            Log.d(TAG, "Msisdn und Anzeige namen konnten nicht gelesen werden", ex);
        }
    }
}
