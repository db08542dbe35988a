/*
 * Robolectric tests that log in one msisdn, build the main screen, open each toolbar menu item and
 * check the page it starts. The open helper reads the recorded intent, builds the page from it and
 * idles the main looper before the views are read, and Host.texts collects the visible texts of
 * the page's view tree.
 */
package de.ixlevio.onenumber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;

/**
 * Each menu item of the main screen opens its page, and the page shows its content.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

    private OneNumberActivity main;

    @Before
    public void startMainScreen() {
        TestSupport.logIn(RuntimeEnvironment.getApplication(), "+491701234567");
        main = Robolectric.buildActivity(OneNumberActivity.class).setup().get();
        // Waits until the toolbar menu has items, since the menu items are used by every test.
        Host.waitFor("the menu", () -> ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().size() > 0);
    }

    private <T extends Activity> T open(int menuItem, Class<T> page) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuItem, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        // Idling runs the page's posted work, so its lists are laid out before their texts are
        // collected.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void faqQuestionsExpandToTheirAnswers() {
        FAQActivity faq = open(R.id.faq, FAQActivity.class);
        ExpandableListView list = faq.findViewById(R.id.elvAFAQ);
        int[] questions = {R.string.activityFaqQuestion1, R.string.activityFaqQuestion2, R.string.activityFaqQuestion3,
                R.string.activityFaqQuestion4, R.string.activityFaqQuestion5};
        int[] answers = {R.string.activityFaqAnswer1, R.string.activityFaqAnswer2, R.string.activityFaqAnswer3,
                R.string.activityFaqAnswer4, R.string.activityFaqAnswer5};
        for (int i = 0; i < questions.length; i++) {
            assertTrue(texts(faq).contains(faq.getString(questions[i])));
            // Converts group i to its flat list position; subtracting the first visible position
            // gives the child index, because getChildAt counts only visible rows.
            int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, i);
            // Expansion is applied on the looper, so it must run before the answer text appears.
            shadowOf(faq.getMainLooper()).idle();
            assertTrue(list.isGroupExpanded(i));
            assertTrue(texts(faq).contains(faq.getString(answers[i])));
        }
    }

    @Test
    public void impressumShowsTheAddress() {
        ImpressumActivity impressum = open(R.id.impressum, ImpressumActivity.class);
        assertTrue(texts(impressum).contains(impressum.getString(R.string.activityImpressumAdresse)));
    }

    @Test
    public void aboutListsTheRequirements() {
        AboutActivity about = open(R.id.about, AboutActivity.class);
        List<String> texts = texts(about);
        // The numbers are separate text views, so "1." directly precedes the first requirement and
        // "2." follows it, before the second.
        int first = texts.indexOf(about.getString(R.string.aboutVorraussetzungen1));
        assertEquals("1.", texts.get(first - 1));
        assertEquals("2.", texts.get(first + 1));
        assertEquals(about.getString(R.string.aboutVorraussetzungen2), texts.get(first + 2));
    }

    @Test
    public void datenschutzShowsItsText() {
        DatenschutzActivity datenschutz = open(R.id.datenschutz, DatenschutzActivity.class);
        assertTrue(texts(datenschutz).contains(datenschutz.getString(R.string.activityDatenschutzText)));
    }
}
