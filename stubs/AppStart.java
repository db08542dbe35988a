// The start: runs the app from its launcher in Robolectric, the stand-in for the Android host, on
// a first launch, with the backend and sign-in stand-ins on this machine's loopback. It plays only
// the host's and the browser's part (login with the account "one"), prints each screen that
// appears (its activity and the texts of its visible views), switches One Number on and off on
// the main screen, and exits 0 when the app reached the main screen.
package stubs;

import android.app.Activity;
import android.widget.TextView;

import de.ixlevio.onenumber2.R;
import de.ixlevio.onenumber2.SplashScreenActivity;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void firstLaunch() throws Exception {
        BackendStub backend = new BackendStub();
        SignInStub signIn = new SignInStub();
        backend.start();
        signIn.start();
        try {
            runApp();
        } finally {
            backend.stop();
            signIn.stop();
        }
    }

    private static void runApp() throws Exception {
        Browser.install(RuntimeEnvironment.getApplication());
        show(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        show(Host.start(Host.nextStarted())).findViewById(R.id.bAFTContinue).performClick();
        show(Host.start(Host.nextStarted()));
        new Browser().signIn(Browser.openLogin(), "one");
        show(Host.start(Host.nextStarted()));

        Activity started = Host.start(Host.nextStarted());
        if (!(started instanceof OneNumberActivity)) {
            show(started);
            throw new AssertionError("the app did not reach its main screen");
        }
        TextView number = started.findViewById(R.id.tvAONActivNumber);
        Host.waitFor("the user's number", () -> number.length() > 0);
        show(started);
        for (String state : new String[] {"on", "off"}) {
            String before = number.getText().toString();
            Host.press(started.findViewById(R.id.swAONOnOff));
            Host.waitFor("One Number " + state, () -> !number.getText().toString().equals(before));
            show(started);
        }
    }

    private static Activity show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        Host.texts(activity.getWindow().getDecorView()).forEach(text -> System.out.println("   " + text));
        return activity;
    }
}
