/*
 * Tests run the login through LoginActivity, AppAuth's AuthorizationManagementActivity and
 * LoginResolutionActivity against a SignInStub started before each test. Browser plays the browser
 * and submits the sign-in pages, Host.nextStarted takes the intent the app started last, and
 * Host.start or Host.open launches it, so each step hands its redirect on as the system would. The
 * accounts "zero", "one" and "two" lead to the add-msisdn page, the main screen and the chooser,
 * and the tests check the started intents together with the saved AuthState and Configuration.
 */
package de.ixlevio.onenumber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;
import de.ixlevio.onenumber2.ui.login.LoginActivity;
import de.ixlevio.onenumber2.ui.login.LoginResolutionActivity;
import de.ixlevio.onenumber2.ui.login.msisdnHandling.ChooseMsisdnActivity;

import java.io.IOException;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.Browser;
import stubs.Host;
import stubs.SignInStub;

/**
 * The login jobs through the app's activities and AppAuth against the sign-in stand-in; the test
 * plays the browser and hands the redirects back as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String FIRST = "+491701234567";
    private static final String SECOND = "+491707654321";

    private final Application app = RuntimeEnvironment.getApplication();
    private SignInStub signIn;
    private final Browser browser = new Browser();

    @Before
    public void setUp() throws Exception {
        signIn = new SignInStub();
        signIn.start();
        Browser.install(app);
    }

    @After
    public void tearDown() {
        signIn.stop();
    }

    @Test
    public void accountWithoutMsisdnIsSentToTheAddMsisdnPage() throws IOException {
        Uri page = signIn("zero").getData();
        // The query is cleared to compare only the page address; the query itself carries the
        // app's redirect as forwardURL.
        assertEquals("https://localhost:47443/addmsisdn", page.buildUpon().clearQuery().build().toString());
        assertEquals("onenumber://de.telekom.onenumber2/success", page.getQueryParameter("forwardURL"));
    }

    @Test
    public void accountWithOneMsisdnOpensTheMainScreen() throws IOException {
        // With a single msisdn the app saves it and the display name, then opens the main screen
        // in a cleared task.
        assertStartedInItsOwnTask(OneNumberActivity.class, signIn("one"));
        assertEquals(FIRST, Configuration.getInstance(app).getMsisdn());
        assertEquals("Erik Eins", Configuration.getInstance(app).getDisplayName());
        assertEquals("web2t offline_access", savedState().getScope());
    }

    @Test
    public void accountWithTwoMsisdnsChoosesOne() throws IOException {
        // Two msisdns lead to the chooser before any msisdn is saved.
        assertStarted(ChooseMsisdnActivity.class, signIn("two"));
    }

    @Test
    public void cancelledLoginReturnsToTheStartWithItsMessage() {
        ActivityController<AuthorizationManagementActivity> appAuth = startLogin();
        // Discards the browser intent that the login opened.
        Host.nextStarted();
        // the user closes the browser: AppAuth's activity comes back without a redirect
        appAuth.restart().start().resume();
        // The app reports the failure by starting FirstTimeActivity, which shows loginFailed in a
        // snackbar.
        FirstTimeActivity start = (FirstTimeActivity) Host.start(Host.nextStarted());
        Host.waitFor("the message", () -> start.findViewById(R.id.snackbar_text) != null);
        TextView message = start.findViewById(R.id.snackbar_text);
        assertEquals(app.getString(R.string.loginFailed), message.getText().toString());
    }

    @Test
    public void savedLoginSkipsTheLoginUntilTheConfigurationChanges() throws IOException {
        signIn("one");
        assertTrue(savedState().isAuthorized());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A saved, authorized state takes LoginActivity straight to the main screen.
        assertStartedInItsOwnTask(OneNumberActivity.class, Host.nextStarted());

        // another auth_config.json was accepted last time
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("lastConfig", "{}").commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A changed lastConfig makes LoginActivity start a fresh login and accept the current
        // configuration, so no change is reported afterwards.
        assertStarted(AuthorizationManagementActivity.class, Host.nextStarted());
        assertFalse(Configuration.getInstance(app).hasConfigurationChanged());
    }

    @Test
    public void redirectIsExchangedOnceAndAFailedExchangeReturnsToTheStart() throws IOException {
        browser.signIn(startLogin(), "one");
        Intent resolution = Host.nextStarted();
        ActivityController<LoginResolutionActivity> screen = Robolectric.buildActivity(LoginResolutionActivity.class, resolution).setup();
        assertStarted(OneNumberActivity.class, Host.nextStarted());
        // the user comes back to the screen
        screen.pause().stop().restart().resume();
        assertTrue(savedState().isAuthorized());

        // the same redirect again: its code is spent
        Host.start(resolution);
        Intent failed = Host.nextStarted();
        assertStarted(FirstTimeActivity.class, failed);
        // The "failed" extra tells FirstTimeActivity to report the failure.
        assertTrue(failed.getBooleanExtra("failed", false));
    }

    @Test
    public void pickedMsisdnGetsItsTokenAndOpensTheMainScreen() throws IOException {
        LinearLayout rows = Host.start(signIn("two")).findViewById(R.id.llACMMsisdns);
        assertEquals(2, rows.getChildCount());
        // The second row stands for SECOND, which is then saved and gets its token.
        rows.getChildAt(1).performClick();
        assertStartedInItsOwnTask(OneNumberActivity.class, Host.nextStarted());
        assertEquals(SECOND, Configuration.getInstance(app).getMsisdn());
        assertEquals("web2t offline_access", savedState().getScope());
    }

    @Test
    public void addMsisdnPageLinksLeadBackIntoTheApp() throws IOException {
        String page = signIn("zero").getDataString();
        // Cancelling on the page returns to FirstTimeActivity as a failure, while submitting a
        // msisdn logs in with it.
        Host.open(browser.submit(page, "action=cancel"));
        Intent failed = Host.nextStarted();
        assertStarted(FirstTimeActivity.class, failed);
        assertTrue(failed.getBooleanExtra("failed", false));

        Host.open(browser.submit(page, "msisdn=%2B491707654321"));
        assertStarted(OneNumberActivity.class, Host.nextStarted());
        assertEquals(SECOND, Configuration.getInstance(app).getMsisdn());
    }

    @Test
    public void logoutDropsTheTokensAndOpensTheLogin() {
        TestSupport.logIn(app, FIRST);
        OneNumberActivity main = Robolectric.buildActivity(OneNumberActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the logout item is handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.logout, 0));
        assertStarted(LoginActivity.class, Host.nextStarted());
        assertFalse(savedState().isAuthorized());
        // The refresh token is cleared as well, so the login cannot be renewed silently.
        assertNull(savedState().getRefreshToken());
    }

    /** Starts the login; returns AppAuth's activity, stopped behind the browser it opened. */
    private ActivityController<AuthorizationManagementActivity> startLogin() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        return Browser.openLogin();
    }

    /** Logs in with the account through the browser; returns what the app starts after the code exchange. */
    private Intent signIn(String account) throws IOException {
        // The browser signs in on the page that the started login opened, and the redirect arrives
        // at LoginResolutionActivity.
        browser.signIn(startLogin(), account);
        Intent resolution = Host.nextStarted();
        assertStarted(LoginResolutionActivity.class, resolution);
        Host.start(resolution);
        return Host.nextStarted();
    }

    private static void assertStarted(Class<? extends Activity> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    /** Started with the task cleared, so that back does not return to the login screens. */
    private static void assertStartedInItsOwnTask(Class<? extends Activity> activity, Intent intent) {
        assertStarted(activity, intent);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking checks only these two flags; the intent may carry others.
        assertEquals(flags, intent.getFlags() & flags);
    }

    private AuthState savedState() {
        return AuthStateManager.provideAuthStateManager(app).getCurrent();
    }
}
