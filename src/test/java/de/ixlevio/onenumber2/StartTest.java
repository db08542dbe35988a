/*
 * Checks the app's start under Robolectric. On a first launch the splash screen leads to the
 * first-time screen, which shows two pages, and its continue button leads to login. Later launches
 * go straight to login. A failed login shows its message on the first-time screen, whose close
 * button also leads to login.
 */
package de.ixlevio.onenumber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.ixlevio.onenumber2.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;

/**
 * The start from the launcher and the first-time pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Takes the next activity start this activity recorded and fails unless it names expected. It
     * returns the intent so the caller can build that activity from it.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstLaunchShowsBothOnboardingPagesAndContinueLeadsToLoginFromThenOn() {
        // The splash screen's own intent is passed on, so the first-time screen gets whatever
        // extras the splash screen put on it.
        Intent first = nextStarted(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), FirstTimeActivity.class);
        FirstTimeActivity firstTime = Robolectric.buildActivity(FirstTimeActivity.class, first).setup().get();

        ViewPager pager = firstTime.findViewById(R.id.vpAFT);
        int[] headers = {R.string.activityFirstTimeHeaderPage1, R.string.activityFirstTimeHeaderPage2};
        int[] images = {R.drawable.onenumber_ftp1, R.drawable.onenumber_ftp2};
        assertEquals(2, pager.getAdapter().getCount());
        // Reading child i as page i relies on the pager's children being attached in page order,
        // with both pages attached.
        for (int page = 0; page < 2; page++) {
            View view = pager.getChildAt(page);
            assertEquals(firstTime.getString(headers[page]), ((TextView) view.findViewById(R.id.tvAFTSliderHeader)).getText().toString());
            ImageView image = view.findViewById(R.id.ivAFTSlider);
            // Compares the resource the drawable was loaded from, not its pixels.
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        firstTime.findViewById(R.id.bAFTContinue).performClick();
        nextStarted(firstTime, LoginActivity.class);
        assertTrue(firstTime.isFinishing());

        // A second splash start, after continue was clicked, skips the first-time pages and goes
        // straight to login.
        nextStarted(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), LoginActivity.class);
    }

    @Test
    public void failedLoginShowsItsMessageAndCloseLeadsToLogin() {
        // The intent is built directly with the failed extra instead of coming from the splash
        // screen.
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), FirstTimeActivity.class).putExtra("failed", true);
        FirstTimeActivity firstTime = Robolectric.buildActivity(FirstTimeActivity.class, failed).setup().get();
        // The snackbar only appears once the main looper runs, so the test polls until its text
        // view exists.
        Host.waitFor("the message", () -> firstTime.findViewById(R.id.snackbar_text) != null);
        assertEquals(firstTime.getString(R.string.loginFailed),
                ((TextView) firstTime.findViewById(R.id.snackbar_text)).getText().toString());

        firstTime.findViewById(R.id.closeFirstTimeButton).performClick();
        nextStarted(firstTime, LoginActivity.class);
    }
}
