/*
 * Robolectric tests of the rules the screens build on: which message a result and HTTP code
 * produce, the E.164 and toTelekomFormat conversion of phone numbers, how contact names are
 * filtered, the PredicateHelper list filter, equality of contact numbers, and whether UserData and
 * Kontakt keep their values through a Parcel. Each test builds its values directly and calls the
 * rule, so no backend or activity is involved.
 */
package de.ixlevio.onenumber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import de.ixlevio.onenumber2.clients.OneNumber.UserState;
import de.ixlevio.onenumber2.clients.UserData.Contact;
import de.ixlevio.onenumber2.clients.UserData.ContactData;
import de.ixlevio.onenumber2.clients.UserData.Result;
import de.ixlevio.onenumber2.clients.UserData.Result.ErrorMessages;
import de.ixlevio.onenumber2.clients.UserData.UserData;
import de.ixlevio.onenumber2.data.Kontakt;
import de.ixlevio.onenumber2.data.KontaktRufnummer;
import de.ixlevio.onenumber2.helpers.PhoneNumber;
import de.ixlevio.onenumber2.helpers.PredicateHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the jobs rest on: messages for results, phone number formats, contact names, list
 * differences and parcelling between screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static String text(int httpCode, int resultCode, int errorCause) {
        // Builds a Result with only the result code and error cause set and wraps it with the HTTP
        // code.
        return new ResultWithContext(new Result(null, resultCode, errorCause, null, null, false), httpCode).toReadableText();
    }

    @Test
    public void resultTextFollowsTheHttpCodeAndOnlyOn200TheResultCode() {
        // Any code other than 200 decides the message alone: 401, 403 and 500 have their own, 999
        // gives TIMEOUT and an unlisted code such as 404 gives DEFAULT.
        assertEquals(ErrorMessages.SESSION_EXPIRED, text(401, 312, 110));
        assertEquals(ErrorMessages.MOBILENUMBER_FAILED, text(403, 312, 110));
        assertEquals(ErrorMessages.SERVICE_UNAVAIL, text(500, 312, 110));
        assertEquals(ErrorMessages.TIMEOUT, text(999, 312, 110));
        assertEquals(ErrorMessages.DEFAULT, text(404, 312, 110));

        // On 200 the result code decides, and 312 is split again by the error cause: 110 gives
        // CONTACT_EXISTS, 103 PHONENUMBER_ONE_FAILED and 105 DEFAULT.
        assertEquals(ErrorMessages.PHONENUMBER_ONE_FAILED, text(200, 100, 0));
        assertEquals(ErrorMessages.SERVICE_UNAVAIL, text(200, 402, 0));
        assertEquals(ErrorMessages.MOBILENUMBER_FAILED, text(200, 301, 0));
        assertEquals(ErrorMessages.CONTACTS_MAX, text(200, 306, 0));
        assertEquals(ErrorMessages.DEFAULT, text(200, 200, 0));
        assertEquals(ErrorMessages.CONTACT_EXISTS, text(200, 312, 110));
        assertEquals(ErrorMessages.PHONENUMBER_ONE_FAILED, text(200, 312, 103));
        assertEquals(ErrorMessages.DEFAULT, text(200, 312, 105));
        // an answer without resultCode or errorCause
        assertEquals(ErrorMessages.CONTACTS_MAX, new Result().setResultCode(306).toReadableText(200));
        assertEquals(ErrorMessages.SESSION_EXPIRED, new Result().toReadableText(401));
    }

    @Test
    public void phoneNumbersBecomeE164AndTelekomFormat() {
        // Separators are dropped, a leading 0 becomes +49 and a leading 00 becomes +, as in "0043
        // 711 12345" to "+4371112345".
        assertEquals("+4971112345", PhoneNumber.toE164("0711 / 123-45"));
        assertEquals("+4371112345", PhoneNumber.toE164("0043 711 12345"));
        assertEquals("+491711234567", PhoneNumber.toE164("+49 171 1234567"));

        // The space goes after an area code of varying length, such as 030, 0221 or 03342, while
        // foreign numbers and inputs too short to split stay as given.
        assertEquals("0171 1234567", PhoneNumber.toTelekomFormat("+491711234567"));
        assertEquals("030 123456", PhoneNumber.toTelekomFormat("030123456"));
        assertEquals("0221 1234567", PhoneNumber.toTelekomFormat("+492211234567"));
        assertEquals("03342 12345", PhoneNumber.toTelekomFormat("+49334212345"));
        assertEquals("0043 711 12345", PhoneNumber.toTelekomFormat("0043 711 12345"));
        assertEquals("12", PhoneNumber.toTelekomFormat("12"));
        assertEquals("017", PhoneNumber.toTelekomFormat("017"));
    }

    @Test
    public void contactNamesKeepLatinLettersAndCollapseOthersIntoOneUnderscore() {
        Kontakt kontakt = new Kontakt();
        kontakt.setName("Jürgen €€ Ωmega 😀");
        // Each run of other characters becomes a single underscore: "€€" becomes one, and so do
        // the Omega and the emoji, while ü is kept.
        assertEquals("Jürgen _ _mega _", kontakt.getName());
    }

    @Test
    public void notInListKeepsOnlyItemsMissingFromTheList() {
        List<String> list = Arrays.asList("a", "b");
        assertTrue(PredicateHelper.notInList(list).test("c"));
        assertFalse(PredicateHelper.notInList(list).test("a"));
        // A null list makes the predicate reject every item.
        assertFalse(PredicateHelper.<String>notInList(null).test("c"));
    }

    @Test
    public void kontaktRufnummernWithTheSameNumberAreOneInASet() {
        Set<KontaktRufnummer> numbers = new HashSet<>();
        numbers.add(new KontaktRufnummer("Mobil", "0171 1234567", true));
        numbers.add(new KontaktRufnummer("Arbeit", "+49 171 1234567", false));
        // Equality rests on the number in E.164 form, ignoring the type and the checked flag.
        assertEquals(1, numbers.size());
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start, so createFromParcel reads the fields that were written instead of
        // reading past them.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void userDataAndKontaktSurviveAParcel() {
        UserData userData = new UserData();
        userData.getContacts().add(new Contact().setContactData(new ContactData().setName("Anna").setNumber("+4930123456").setCreationTime(42)));
        userData.getNumbersOneNumberService().setFixedlineNumber("+492211234567").setMobileNumber("+491701234567");
        userData.getResult().setResultCode(312).setErrorCause(110).setSucceeded(false);
        userData.getServices().getOnenumber().setUserState(UserState.on);

        UserData copy = roundTrip(userData, UserData.CREATOR);
        ContactData contact = copy.getContacts().get(0).getContactData();
        assertEquals("Anna", contact.getName());
        assertEquals("+4930123456", contact.getNumber());
        assertEquals(42, contact.getCreationTime());
        assertEquals("+492211234567", copy.getNumbersOneNumberService().getFixedlineNumber());
        assertEquals("+491701234567", copy.getNumbersOneNumberService().getMobileNumber());
        // The result survives the parcel: 200 with 312 and 110 still gives CONTACT_EXISTS.
        assertEquals(ErrorMessages.CONTACT_EXISTS, copy.getResult().toReadableText(200));
        assertFalse(copy.getResult().isSucceeded());
        assertEquals(UserState.on, copy.getServices().getOnenumber().getUserState());

        Kontakt kontakt = new Kontakt();
        kontakt.setName("Anna");
        kontakt.getRufnummerList().add(new KontaktRufnummer("Mobil", "0171 1234567", true));
        Kontakt kontaktCopy = roundTrip(kontakt, Kontakt.CREATOR);
        assertEquals("Anna", kontaktCopy.getName());
        KontaktRufnummer rufnummer = kontaktCopy.getRufnummerList().get(0);
        assertEquals("Mobil", rufnummer.getType());
        // The number comes back in E.164 form although it was given as "0171 1234567".
        assertEquals("+491711234567", rufnummer.getRufnummer());
        assertTrue(rufnummer.isChecked());
    }
}
