package de.ixlevio.onenumber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;
import de.ixlevio.onenumber2.ui.login.LoginActivity;
import de.ixlevio.onenumber2.ui.login.LoginResolutionActivity;
import de.ixlevio.onenumber2.ui.login.msisdnHandling.ChooseMsisdnActivity;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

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
import org.robolectric.shadows.ShadowPackageManager;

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
    private String cookie;

    @Before
    public void setUp() throws Exception {
        signIn = new SignInStub();
        signIn.start();
        // AppAuth only starts a login when the package manager knows a browser
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature("00")};
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    @After
    public void tearDown() {
        signIn.stop();
    }

    @Test
    public void accountWithoutMsisdnIsSentToTheAddMsisdnPage() throws IOException {
        Uri page = signIn("zero").getData();
        assertEquals("https://localhost:47443/addmsisdn", page.buildUpon().clearQuery().build().toString());
        assertEquals("onenumber://de.telekom.onenumber2/success", page.getQueryParameter("forwardURL"));
    }

    @Test
    public void accountWithOneMsisdnOpensTheMainScreen() throws IOException {
        assertStarted(OneNumberActivity.class, signIn("one"));
        assertEquals(FIRST, Configuration.getInstance(app).getMsisdn());
        assertEquals("Erik Eins", Configuration.getInstance(app).getDisplayName());
        assertEquals("web2t offline_access", savedState().getScope());
    }

    @Test
    public void accountWithTwoMsisdnsChoosesOne() throws IOException {
        assertStarted(ChooseMsisdnActivity.class, signIn("two"));
    }

    @Test
    public void cancelledLoginReturnsToTheStartWithItsMessage() {
        ActivityController<AuthorizationManagementActivity> appAuth = startLogin();
        nextStarted();
        // the user closes the browser: AppAuth's activity comes back without a redirect
        appAuth.restart().start().resume();
        FirstTimeActivity start = (FirstTimeActivity) start(nextStarted());
        TestSupport.waitFor("the message", () -> start.findViewById(R.id.snackbar_text) != null);
        TextView message = start.findViewById(R.id.snackbar_text);
        assertEquals(app.getString(R.string.loginFailed), message.getText().toString());
    }

    @Test
    public void savedLoginSkipsTheLoginUntilTheConfigurationChanges() throws IOException {
        signIn("one");
        assertTrue(savedState().isAuthorized());
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertStarted(OneNumberActivity.class, nextStarted());

        // another auth_config.json was accepted last time
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("lastConfig", "{}").commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertStarted(AuthorizationManagementActivity.class, nextStarted());
    }

    @Test
    public void pickedMsisdnGetsItsTokenAndOpensTheMainScreen() throws IOException {
        LinearLayout rows = start(signIn("two")).findViewById(R.id.llACMMsisdns);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        assertStarted(OneNumberActivity.class, nextStarted());
        assertEquals(SECOND, Configuration.getInstance(app).getMsisdn());
        assertEquals("web2t offline_access", savedState().getScope());
    }

    @Test
    public void addMsisdnPageLinksLeadBackIntoTheApp() throws IOException {
        String page = signIn("zero").getDataString();
        open(submit(page, "action=cancel"));
        Intent failed = nextStarted();
        assertStarted(FirstTimeActivity.class, failed);
        assertTrue(failed.getBooleanExtra("failed", false));

        open(submit(page, "msisdn=%2B491707654321"));
        assertStarted(OneNumberActivity.class, nextStarted());
        assertEquals(SECOND, Configuration.getInstance(app).getMsisdn());
    }

    @Test
    public void logoutDropsTheTokensAndOpensTheLogin() {
        TestSupport.logIn(app, FIRST);
        OneNumberActivity main = Robolectric.buildActivity(OneNumberActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.logout, 0));
        assertStarted(LoginActivity.class, nextStarted());
        assertFalse(savedState().isAuthorized());
        assertNull(savedState().getRefreshToken());
    }

    /** Starts the login; returns AppAuth's activity, stopped behind the browser it opened. */
    private ActivityController<AuthorizationManagementActivity> startLogin() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent appAuth = nextStarted();
        assertStarted(AuthorizationManagementActivity.class, appAuth);
        return Robolectric.buildActivity(AuthorizationManagementActivity.class, appAuth).setup().pause().stop();
    }

    /** Logs in with the account through the browser; returns what the app starts after the code exchange. */
    private Intent signIn(String account) throws IOException {
        ActivityController<AuthorizationManagementActivity> appAuth = startLogin();
        open(submit(nextStarted().getDataString(), "account=" + account));
        appAuth.newIntent(nextStarted()).restart().start().resume();
        Intent resolution = nextStarted();
        assertStarted(LoginResolutionActivity.class, resolution);
        start(resolution);
        return nextStarted();
    }

    /** The browser: loads the page, submits its form with the fields and returns where that redirects. */
    private String submit(String page, String fields) throws IOException {
        assertEquals(200, connect(page).getResponseCode());
        HttpsURLConnection post = connect(page);
        post.setDoOutput(true);
        post.getOutputStream().write(fields.getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        if (post.getHeaderField("Set-Cookie") != null) {
            cookie = post.getHeaderField("Set-Cookie").split(";")[0];
        }
        return post.getHeaderField("Location");
    }

    private HttpsURLConnection connect(String page) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        return connection;
    }

    /** Android: the browser's redirect opens the activity whose intent filter takes it. */
    private void open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + link, target);
        start(view.setClassName(app, target.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException ex) {
            throw new AssertionError(ex);
        }
    }

    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        TestSupport.waitFor("a started activity", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void assertStarted(Class<? extends Activity> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    private AuthState savedState() {
        return AuthStateManager.provideAuthStateManager(app).getCurrent();
    }
}
