/*
 * Starts an OpenID authorization-code login in a browser custom tab, or goes straight to the main
 * screen when the stored state is authorized and the configuration has not changed. Work is split
 * between a single-thread executor and the UI thread. The executor prepares the auth service and
 * state, the UI thread builds the request, and the executor then builds the custom tab intent and
 * launches the request. A latch makes doAuth wait until that intent exists. Completion returns
 * through LoginResolutionActivity, and cancellation returns to the first-time screen with the
 * failed extra.
 */
package de.ixlevio.onenumber2.ui.login;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import de.ixlevio.onenumber2.AuthStateManager;
import de.ixlevio.onenumber2.Configuration;
import de.ixlevio.onenumber2.FirstTimeActivity;
import de.ixlevio.onenumber2.R;
import de.ixlevio.onenumber2.databinding.ActivityLoginBinding;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Hilt_LoginActivity {

    private static final String EXTRA_FAILED = "failed";

    /**
     * Single-threaded, so initialization, the browser warm-up and doAuth run in submission order
     * and never at the same time.
     */
    private ExecutorService mExecutor;

    private static final String TAG = "Login_Activity";

    // state
    private AuthorizationService mAuthService;


    /**
     * Set through this public field by the generated members injector during super.onCreate,
     * before onCreate reads it.
     */
    @Inject
    public AuthStateManager mAuthStateManager;
    protected Configuration mConfiguration;


    /**
     * Written on one thread and read on the other (executor and UI thread); AtomicReference makes
     * each write visible to the other thread.
     */
    private final AtomicReference<String> mClientId = new AtomicReference<>();
    private final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
    private final AtomicReference<CustomTabsIntent> mAuthIntent = new AtomicReference<>();
    /**
     * Counted down once the custom tab intent has been stored; warmUpBrowser replaces it before
     * each warm-up.
     */
    private CountDownLatch mAuthIntentLatch = new CountDownLatch(1);


    private LoginViewModel loginViewModel;
    private ActivityLoginBinding binding;


    private Button spinnerBlocker;
    private ProgressBar loadingProgressBar;
    private ImageView spinnerAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mExecutor = Executors.newSingleThreadExecutor();
        mConfiguration = Configuration.getInstance(this);

        //Is User already logged in and are settings the same as the last time the user config was set ?
        //If so skip login screen
        if (mAuthStateManager.getCurrent().isAuthorized() && !mConfiguration.hasConfigurationChanged()) {

            Log.i("LoginActivity", "User is already authenticated, proceeding to OneNumber activity");
            Intent intent = new Intent(this, OneNumberActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Returning here keeps initializeAppAuth from being submitted for a user who is
            // already authorized.
            finish();
            return;
        }

        // AppAuth setup runs off the UI thread; the steps that touch the UI are posted back with
        // runOnUiThread.
        mExecutor.submit(this::initializeAppAuth);
    }


    /**
     * Initializes the authorization service configuration if necessary from the endpoints
     * of the app configuration.
     */
    private void initializeAppAuth() {
        Log.i(TAG, "Initializing AppAuth");

        // Disposes any earlier service and clears the stored request and intent, so values built
        // for an old service are not reused.
        recreateAuthorizationService();

        // A configuration already present in the auth state is reused while auth_config.json is
        // unchanged; a changed one gives a fresh auth state below.
        if (mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration() != null
                && !mConfiguration.hasConfigurationChanged()) {
            // configuration is already created, skip to client initialization
            Log.i(TAG, "auth config already established");
            initializeClient();
            return;
        }
        Log.i(TAG, "Creating auth config from res/raw/auth_config.json");
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                mConfiguration.getAuthEndpointUri(),
                mConfiguration.getTokenEndpointUri());

        // Replaces the whole auth state, so tokens from the earlier state are not kept;
        // acceptConfiguration runs only after the new state is in place.
        mAuthStateManager.replace(new AuthState(config));
        mConfiguration.acceptConfiguration();

        initializeClient();
    }

    /**
     * Takes the static client ID from the configuration and prepares the auth request on the UI thread.
     */
    private void initializeClient() {
        Log.i(TAG, "Using static client ID: " + mConfiguration.getClientId());
        mClientId.set(mConfiguration.getClientId());
        runOnUiThread(this::initializeAuthRequest);
    }

    /**
     * Performs the authorization request once the custom tabs intent is ready.
     */
    private void doAuth() {

        try {
            // An interruption is only logged, and the request then goes ahead with whatever intent
            // is stored.
            mAuthIntentLatch.await();
        } catch (InterruptedException ex) {
            Log.w(TAG, "Interrupted while waiting for auth intent");
        }

        Intent completionIntent = new Intent(this, LoginResolutionActivity.class);
        Intent cancelIntent = new Intent(this, FirstTimeActivity.class);
        cancelIntent.putExtra(EXTRA_FAILED, true);
        // With CLEAR_TOP, an instance of the target already in the task is brought forward and the
        // activities above it are closed, instead of another instance being stacked.
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        completionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = 0;
        // From Android 12 a pending intent must declare mutability; MUTABLE lets the auth service
        // add the response extras when it fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // Both pending intents use request code 0 but target different activities, so they remain
        // distinct.
        mAuthService.performAuthorizationRequest(
                mAuthRequest.get(),
                PendingIntent.getActivity(this, 0, completionIntent, flags),
                PendingIntent.getActivity(this, 0, cancelIntent, flags),
                mAuthIntent.get());

    }


    private void recreateAuthorizationService() {
        if (mAuthService != null) {
            Log.i(TAG, "Discarding existing AuthService instance");
            mAuthService.dispose();
        }

        mAuthService = new AuthorizationService(this);
        mAuthRequest.set(null);
        mAuthIntent.set(null);
    }

    private void initializeAuthRequest() {
        // Builds the request on the UI thread, hands intent creation and the launch to the
        // executor, then finishes this activity and removes its task.
        createAuthRequest(getLoginHint());
        warmUpBrowser();
        finishAndRemoveTask();

    }

    private void warmUpBrowser() {
        // The latch is created before the task is queued, so doAuth waits on the latch of this
        // round.
        mAuthIntentLatch = new CountDownLatch(1);
        mExecutor.execute(() -> {
            Log.i(TAG, "Warming up browser instance for auth request");
            CustomTabsIntent.Builder intentBuilder =
                    mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());
            intentBuilder.setToolbarColor(getColor(R.color.magenta_red));
            mAuthIntent.set(intentBuilder.build());
            mAuthIntentLatch.countDown();

            // Runs on the same executor thread right after the count-down, so the await in doAuth
            // returns at once.
            doAuth();
        });
    }

    private void createAuthRequest(@Nullable String loginHint) {
        Log.i(TAG, "Creating auth request for login hint: " + loginHint);
        JSONObject claims = null;
        try {
            // Asks for the msisdn claims in the id token; the literal is fixed, so the
            // JSONException branch only triggers if the text is edited into invalid JSON.
            claims = new JSONObject("{\"id_token\":{\"urn:telekom.com:all\":null,\"urn:telekom.com:msisdn\":null}}");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Uses the service configuration that initializeAppAuth stored in the auth state;
        // prompt=login asks the server to show the login form even when a session exists.
        AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration(),
                mClientId.get(),
                ResponseTypeValues.CODE,
                mConfiguration.getRedirectUri())
                .setScope(mConfiguration.getScope())
                .setClaims(claims)
                .setPrompt("login")
                .setDisplay("x-mobile");


        mAuthRequest.set(authRequestBuilder.build());
    }

    /**
     * Returns null in every case, so the request is built without a login hint.
     */
    private String getLoginHint() {
        return null;
    }


}
