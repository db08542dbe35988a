/*
 * Robolectric tests drive the app's screens against a BackendStub that is started before each test
 * and stopped after it. TestSupport.logIn stores a login for one msisdn, the activities then load
 * that account's data from the stub, and Host.waitFor polls until the asynchronous answers reach
 * the views. Each test checks the views and also the stub's stored user data through state and
 * contacts, so a change has to reach the backend, not only the screen. Contact import is played
 * through AddressBook, registered as the contacts provider with canned rows, and the results
 * between activities are handed back by hand through Robolectric shadows.
 */
package de.ixlevio.onenumber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import de.ixlevio.onenumber2.clients.UserData.Result;
import de.ixlevio.onenumber2.data.Ausnahme;
import de.ixlevio.onenumber2.data.AusnahmeListViewModel;
import de.ixlevio.onenumber2.data.AusnahmeRVAdapter;
import de.ixlevio.onenumber2.ui.OneNumber.OneNumberActivity;
import de.ixlevio.onenumber2.ui.login.LoginActivity;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.BackendStub;
import stubs.Host;

/** The app's screens against the backend stand-in on the address of its settings. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    /**
     * The three accounts differ as the tests show: OFF has one exception and the service switched
     * off, ON has none and the service on, and NOT_BOOKED lacks the service.
     */
    private static final String OFF = "+491701234567", ON = "+491707654321", NOT_BOOKED = "+491709999999";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;

    @Before
    public void startBackend() throws IOException {
        backend = new BackendStub();
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void mainScreenShowsActiveNumberAndExceptionCount() {
        OneNumberActivity off = main(OFF);
        // The number arrives asynchronously and is shown in toTelekomFormat form, not E.164.
        Host.waitFor("mobile number", () -> text(off, R.id.tvAONActivNumber).equals("0170 1234567"));
        assertEquals("Ausnahmeliste (1)", text(off, R.id.tvAONAnzahl));
        assertEquals(View.VISIBLE, off.findViewById(R.id.tvAONOff).getVisibility());
        // Robolectric records the started intent instead of launching it, so the test reads the
        // target class from the shadow.
        off.findViewById(R.id.clA).performClick();
        assertEquals(AusnahmenListeActivity.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());

        OneNumberActivity on = main(ON);
        Host.waitFor("fixed-line number", () -> text(on, R.id.tvAONActivNumber).equals("069 765432"));
        assertEquals("Ausnahmeliste (0)", text(on, R.id.tvAONAnzahl));
        assertEquals(View.VISIBLE, on.findViewById(R.id.tvAONOn).getVisibility());
    }

    @Test
    public void switchChangesTheBackendStateAndTheScreenFollows() {
        OneNumberActivity activity = main(OFF);
        Host.waitFor("mobile number", () -> text(activity, R.id.tvAONActivNumber).equals("0170 1234567"));
        SwitchCompat onOff = activity.findViewById(R.id.swAONOnOff);
        assertFalse(onOff.isChecked());
        // Toggling makes the screen switch from the mobile number to this account's fixed-line
        // number, which differs from ON's.
        Host.press(onOff);
        Host.waitFor("fixed-line number", () -> text(activity, R.id.tvAONActivNumber).equals("0221 1234567"));
        // Reading the stub's userState proves that the switch reached the backend, not only the
        // view.
        assertEquals("on", state(OFF));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAONOn).getVisibility());
        Host.press(onOff);
        Host.waitFor("mobile number again", () -> text(activity, R.id.tvAONActivNumber).equals("0170 1234567"));
        assertEquals("off", state(OFF));
        assertFalse(onOff.isChecked());
    }

    @Test
    public void subscriberWithoutOneNumberSeesTheReasonsAndCanLeave() {
        OneNumberActivity activity = main(NOT_BOOKED);
        Host.waitFor("no One Number", () -> activity.findViewById(R.id.hasNotOneNumberContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.hasOneNumberContainer).getVisibility());
        // The fragment's root view is the RecyclerView that holds the reasons.
        RecyclerView reasons = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView).getView();
        Host.waitFor("reasons", () -> reasons.getChildCount() == 2);
        assertEquals(app.getString(R.string.oneNumberNotAvailableReason1), text(reasons.getChildAt(0), R.id.content));
        assertEquals(app.getString(R.string.oneNumberNotAvailableReason2), text(reasons.getChildAt(1), R.id.content));
        activity.findViewById(R.id.oneNumber_not_availble_exit_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving also drops the login: the saved AuthState is no longer authorized.
        assertFalse(AuthStateManager.provideAuthStateManager(app).getCurrent().isAuthorized());
    }

    @Test
    public void failuresShowTheirMessages() {
        AusnahmenListeActivity list = list(OFF);
        // The count text is singular for one entry and plural otherwise, as in "0 Kontakte" and "2
        // Kontakte".
        Host.waitFor("list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        // The backend refuses a number with a foreign prefix, so the list shows
        // PHONENUMBER_ONE_FAILED and keeps its single entry.
        importContact(list, "Bert", "0043 711 12345");
        Host.waitFor("refusal", () -> Result.ErrorMessages.PHONENUMBER_ONE_FAILED.equals(snackbar(list.getWindow().getDecorView())));
        assertEquals(1, contacts(OFF).size());

        // With the backend stopped, the next request fails and the list shows the TIMEOUT message.
        backend.stop();
        deleteButton(list, 0).performClick();
        Host.waitFor("offline message", () -> Result.ErrorMessages.TIMEOUT.equals(snackbar(list.getWindow().getDecorView())));
    }

    @Test
    public void exceptionListShowsEntriesCountAndEmptyState() {
        AusnahmenListeActivity list = list(OFF);
        Host.waitFor("list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        RecyclerView rows = list.findViewById(R.id.lvAALAusnahmen);
        Host.waitFor("row", () -> rows.getChildCount() == 1);
        assertEquals("Anna", text(rows.getChildAt(0), R.id.tvAALContactName));
        assertEquals("+4930123456", text(rows.getChildAt(0), R.id.tvAALContactNumber));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.keineKontakteLayout).getVisibility());
        importContact(list, "Bert", "0171 2345678");
        Host.waitFor("two entries", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("2 Kontakte"));
        // The imported "0171 2345678" is stored in E.164 as "+491712345678" and appended after the
        // existing entry.
        assertEquals("+491712345678", contacts(OFF).get(1).getAsJsonObject().getAsJsonObject("contactData").get("number").getAsString());

        AusnahmenListeActivity empty = list(ON);
        Host.waitFor("empty list", () -> text(empty, R.id.tvAALAnzahlAusnahmen).equals("0 Kontakte"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.keineKontakteLayout).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvAALKontakeImportieren).getVisibility());
        // On an empty list the import hint is shown and the add button is hidden.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.bAALAddAusnahme).getVisibility());
    }

    @Test
    public void deleteReachesTheBackendAndUndoAddsTheEntryBack() {
        AusnahmenListeActivity list = list(OFF);
        Host.waitFor("list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        deleteButton(list, 0).performClick();
        Host.waitFor("empty list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("0 Kontakte"));
        // The delete has already reached the backend before the undo is pressed.
        assertEquals(0, contacts(OFF).size());
        // The snackbar's undo action adds the deleted entry back with the same number.
        list.findViewById(R.id.snackbar_action).performClick();
        Host.waitFor("entry back", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        assertEquals("+4930123456", contacts(OFF).get(0).getAsJsonObject().getAsJsonObject("contactData").get("number").getAsString());
    }

    @Test
    public void entryAddedBeforeTheListHasLoadedReachesTheBackend() {
        TestSupport.logIn(app, ON);
        // The list is built directly and the entry is added through its view model at once, so the
        // add races the first load and must still be stored.
        AusnahmenListeActivity list = Robolectric.buildActivity(AusnahmenListeActivity.class).setup().get();
        new ViewModelProvider(list).get(AusnahmeListViewModel.class).add(new Ausnahme("Bert", null, "+491712345678", null));
        Host.waitFor("the entry", () -> contacts(ON).size() == 1);
    }

    @Test
    public void adapterWithoutRemoveActionTakesTheDeletedRowOut() {
        AusnahmenListeActivity list = list(ON);
        // A fresh adapter without a remove action replaces the list's own adapter, so deleting can
        // only take the row out of the adapter itself.
        AusnahmeRVAdapter adapter = new AusnahmeRVAdapter();
        adapter.submitList(Arrays.asList(new Ausnahme("Anna", null, "+4930123456", "1"), new Ausnahme("Bert", null, "+491712345678", "2")));
        ((RecyclerView) list.findViewById(R.id.lvAALAusnahmen)).setAdapter(adapter);
        deleteButton(list, 0).performClick();
        Host.waitFor("one row", () -> adapter.getItemCount() == 1);
        assertEquals("Bert", adapter.getCurrentList().get(0).getName());
    }

    @Test
    public void myNumberPageShowsNameAndBothNumbers() {
        TestSupport.logIn(app, OFF);
        // The display name is set in Configuration before the page is built, because the page
        // reads it from there.
        Configuration.getInstance(app).setDisplayName("Erika Muster");
        MeineRufnummerActivity activity = Robolectric.buildActivity(MeineRufnummerActivity.class).setup().get();
        Host.waitFor("numbers", () -> text(activity, R.id.tvAMRFestnetznummer).equals("0221 1234567"));
        assertEquals("0170 1234567", text(activity, R.id.tvAMRMobilfunknummer));
        assertEquals("Erika Muster", text(activity, R.id.tvAMRCustomerName));
    }

    @Test
    public void importAsksForTheContactsPermission() {
        AusnahmenListeActivity list = list(OFF);
        Host.waitFor("list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        list.findViewById(R.id.bAALAddAusnahme).performClick();
        // Without READ_CONTACTS the add button first requests the permission.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(list).getNextStartedActivity().getAction());
        int request = shadowOf(list).getLastRequestedPermission().requestCode;
        // On denial a snackbar shows and no picker starts; the earlier getNextStartedActivity
        // already consumed the permission request, so null means nothing new.
        list.onRequestPermissionsResult(request, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});
        Host.waitFor("permission message", () -> "permission denied".equals(snackbar(list.getWindow().getDecorView())));
        assertNull(shadowOf(list).getNextStartedActivity());

        list.onRequestPermissionsResult(request, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_GRANTED});
        // Once granted, the picker is started on the contacts list.
        assertEquals(Contacts.CONTENT_URI, shadowOf(list).getNextStartedActivity().getData());
    }

    @Test
    public void importedNumbersAreChosenThenAddedAndRemovedInTheBackend() {
        AusnahmenListeActivity list = list(OFF);
        Host.waitFor("list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        // Three rows of one contact: the home and work numbers are the same number as the existing
        // entry in E.164, so only two rows are offered, the first marked as already added and the
        // mobile number as addable.
        Intent choose = pick(list, new Object[] {1, "Anna", 1, "030 123456", Phone.TYPE_HOME},
                new Object[] {1, "Anna", 1, "+49 30 123456", Phone.TYPE_WORK}, new Object[] {1, "Anna", 1, "0171 2345678", Phone.TYPE_MOBILE});
        RufnummerHinzufuegenActivity numbers = Robolectric.buildActivity(RufnummerHinzufuegenActivity.class, choose).setup().get();
        ListView rows = numbers.findViewById(R.id.lvARHKontaktRufnummern);
        View addAll = numbers.findViewById(R.id.tvARHAddAllNumber);
        assertEquals(2, rows.getChildCount());
        assertEquals("030 123456", text(rows.getChildAt(0), R.id.tvARHRufnummer));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ivARHRufnummerAlreadyAdded).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ivARHAddRufnummer).getVisibility());
        assertEquals(View.VISIBLE, addAll.getVisibility());

        // Add-all checks every row and hides itself; clicking the first row then unchecks the
        // number already stored, and add-all shows again.
        addAll.performClick();
        assertEquals(View.INVISIBLE, addAll.getVisibility());
        rows.getChildAt(0).performClick();
        // Runs the posted view updates before the icons are read.
        shadowOf(numbers.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ivARHAddRufnummer).getVisibility());
        assertEquals(View.VISIBLE, addAll.getVisibility());

        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, shadowOf(numbers).getResultIntent());
        // The result both adds the mobile number and removes the unchecked existing entry, leaving
        // exactly one contact.
        Host.waitFor("the new number", () -> contacts(OFF).toString().contains("+491712345678") && contacts(OFF).size() == 1);
        RecyclerView entries = list.findViewById(R.id.lvAALAusnahmen);
        Host.waitFor("list", () -> entries.getChildCount() == 1 && text(entries.getChildAt(0), R.id.tvAALContactNumber).equals("+491712345678"));
        assertEquals("1 Kontakt", text(list, R.id.tvAALAnzahlAusnahmen));
    }

    @Test
    public void contactWithoutNumbersIsNotOffered() {
        AusnahmenListeActivity list = list(OFF);
        Host.waitFor("list", () -> text(list, R.id.tvAALAnzahlAusnahmen).equals("1 Kontakt"));
        // A contact whose has-number column is 0 starts no further activity, so pick returns null.
        assertNull(pick(list, new Object[] {1, "Carl", 0, null, null}));
        Host.waitFor("message", () -> "Der Ausgewählt Kontakt enthält keine Rufnummern".equals(snackbar(list.getWindow().getDecorView())));
    }

    private OneNumberActivity main(String msisdn) {
        TestSupport.logIn(app, msisdn);
        return Robolectric.buildActivity(OneNumberActivity.class).setup().get();
    }

    /** Opens the exception list the way the main screen does. */
    private AusnahmenListeActivity list(String msisdn) {
        OneNumberActivity main = main(msisdn);
        main.findViewById(R.id.clA).performClick();
        // Passing on the intent that the main screen started gives the list the same extras as in
        // the app.
        return Robolectric.buildActivity(AusnahmenListeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Picks a contact with one number from the address book and adds it on RufnummerHinzufuegenActivity. */
    private void importContact(AusnahmenListeActivity list, String name, String number) {
        Intent choose = pick(list, new Object[] {1, name, 1, number, Phone.TYPE_MOBILE});
        RufnummerHinzufuegenActivity numbers = Robolectric.buildActivity(RufnummerHinzufuegenActivity.class, choose).setup().get();
        // Add-all checks the single number, and the result intent is then handed back to the list
        // as a successful pick.
        numbers.findViewById(R.id.tvARHAddAllNumber).performClick();
        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, shadowOf(numbers).getResultIntent());
    }

    /** Picks the contact of the address book rows; returns what the list starts then, or null. */
    private Intent pick(AusnahmenListeActivity list, Object[]... rows) {
        // The rows are static because Robolectric creates the provider instance itself; they must
        // be set before the list queries it.
        AddressBook.rows = rows;
        // Registered under the contacts authority, so the app's contact queries reach this
        // provider.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        // Granting first lets the add button go straight to the picker instead of the permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        list.findViewById(R.id.bAALAddAusnahme).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns contact id 1, the _id used in every row.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, 1)));
        // Null when the list rejects the contact and starts nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    private static View deleteButton(AusnahmenListeActivity list, int row) {
        RecyclerView rows = list.findViewById(R.id.lvAALAusnahmen);
        // Rows bind asynchronously; waits until the requested index exists before reading it.
        Host.waitFor("rows", () -> rows.getChildCount() > row);
        return rows.getChildAt(row).findViewById(R.id.bAALDeleteLVItem);
    }

    private String state(String msisdn) {
        // The state sits at services.onenumber.userState in the stub's user data.
        return backend.userData(msisdn).getAsJsonObject("services").getAsJsonObject("onenumber").get("userState").getAsString();
    }

    private JsonArray contacts(String msisdn) {
        return backend.userData(msisdn).getAsJsonArray("contacts");
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown last. */
    private static String snackbar(View view) {
        // The view tree is searched depth-first and a later match overwrites an earlier one, so
        // the snackbar added last wins; null if none is shown.
        String text = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbar(((ViewGroup) view).getChildAt(i));
            text = inner != null ? inner : text;
        }
        return text;
    }

    /** The address book with one contact, a row per number: {_id, display name, has number, number, number type}. */
    public static class AddressBook extends ContentProvider {
        static Object[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The column order matches the row arrays, and the query ignores uri, projection and
            // selection, so every query, for the contact or its phones, returns all rows.
            MatrixCursor cursor = new MatrixCursor(new String[] {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER, Phone.NUMBER, Phone.TYPE});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
