package de.ixlevio.onenumber2;

import android.content.Context;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.GrantTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

/**
 * What the tests share beside stubs.Host.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Leaves what a finished login leaves: an authorised auth state, the accepted configuration
     * and the chosen msisdn. Call it before the first activity starts.
     */
    public static void logIn(Context context, String msisdn) {
        Configuration configuration = Configuration.getInstance(context);
        AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(
                configuration.getAuthEndpointUri(), configuration.getTokenEndpointUri());
        TokenRequest request = new TokenRequest.Builder(serviceConfiguration, configuration.getClientId())
                .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build();
        AuthState state = new AuthState(serviceConfiguration);
        state.update(new TokenResponse.Builder(request).setTokenType("Bearer")
                .setAccessToken("access").setRefreshToken("refresh").build(), null);
        AuthStateManager.provideAuthStateManager(context).replace(state);
        configuration.acceptConfiguration();
        configuration.setMsisdn(msisdn);
    }
}
