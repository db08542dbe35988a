// Stand-in for the phone's browser in the Robolectric runs (tests and the start): the package
// manager knows it, so AppAuth starts a login, and it loads a page and submits its form.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import net.openid.appauth.AuthorizationManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Keeps the session cookie between pages, as a browser does.
 */
public final class Browser {
    private String cookie;

    /** Makes the browser known to the package manager: AppAuth only starts a login when it knows one. */
    public static void install(Application app) {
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

    /**
     * AppAuth's activity, which the app's login started, opens the browser at the sign-in page;
     * returns that activity, stopped behind the browser.
     */
    public static ActivityController<AuthorizationManagementActivity> openLogin() {
        Intent appAuth = Host.nextStarted();
        if (!AuthorizationManagementActivity.class.getName().equals(appAuth.getComponent().getClassName())) {
            throw new AssertionError("the login did not start AppAuth but " + appAuth);
        }
        return Robolectric.buildActivity(AuthorizationManagementActivity.class, appAuth).setup().pause().stop();
    }

    /** Signs in with the account on the sign-in page and hands the redirect back to AppAuth. */
    public void signIn(ActivityController<AuthorizationManagementActivity> appAuth, String account) throws IOException {
        Host.open(submit(Host.nextStarted().getDataString(), "account=" + account));
        appAuth.newIntent(Host.nextStarted()).restart().start().resume();
    }

    /** Loads the page, submits its form with the fields and returns where that redirects. */
    public String submit(String page, String fields) throws IOException {
        HttpsURLConnection get = connect(page);
        if (get.getResponseCode() != 200) {
            throw new IOException(page + " answered " + get.getResponseCode());
        }
        HttpsURLConnection post = connect(page);
        post.setDoOutput(true);
        post.getOutputStream().write(fields.getBytes(StandardCharsets.UTF_8));
        if (post.getResponseCode() != 302) {
            throw new IOException(page + " answered the form with " + post.getResponseCode());
        }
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
}
