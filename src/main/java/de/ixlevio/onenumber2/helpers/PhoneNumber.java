/*
 * Normalises phone numbers to international form and formats German numbers for display by
 * splitting the prefix from the rest with a space. toTelekomFormat first calls toE164 and
 * reformats only results starting with +49. The prefix length comes from a mobile rule, a lookup
 * table, or a default of five.
 */
package de.ixlevio.onenumber2.helpers;

import java.util.Arrays;
import java.util.List;

public class PhoneNumber {

    /**
     * Checked in list order and the first prefix the national number starts with wins; numbers
     * matching none fall back to a five-character prefix.
     */
    public static List<String> germanShortPrefixes = Arrays.asList( "0491", "0541", "0771", "0591", "0751", "0391", "0961", "0228", "0351", "0671", "0881", "0931", "0340", "0981", "0821", "0251", "0202", "0431", "0991", "0291", "0521", "0971", "089", "0711",
            "0511", "0621", "0641", "0365", "0241", "0611", "0851", "0551", "0911", "0571", "0208", "0355", "0281", "0231", "0421", "0451", "0481", "0331", "0209", "0841", "0941", "0361", "0811", "0631", "040", "0203", "0531", "0345", "0371", "0731",
            "0661", "0341", "0214", "0381", "030", "0211", "0951", "0441", "0831", "0221", "0861", "0375", "0461", "0261", "0906", "0234", "0651", "069", "0395", "0791", "0201", "0271", "0921", "0471", "0721", "0681", "0781", "0761", "0741", "0581",
            "0871", "0212", "0385", "0335", "0561");

    public static String toE164(String phonenumber) {
        // Removes everything but digits and '+', so "0711 / 123-4" becomes "07111234".
        phonenumber = phonenumber.replaceAll("[^+0-9]", "");
        if (phonenumber.startsWith("0")) {
            // A leading "00" becomes "+" and a single leading 0 becomes "+49", so "0711123" gives
            // "+49711123" while "0041..." gives "+41...". Numbers already starting with "+" pass
            // through stripped.
            if (phonenumber.charAt(1) == '0') {
                phonenumber = "+" + phonenumber.substring(2);
            } else {
                phonenumber = "+49" + phonenumber.substring(1);
            }
        }
        return phonenumber;
    }

    // setting german sonderrufnummer/normal mobil/festnetznummer format for display
    public static String toTelekomFormat(String phonenumber) {
        // Null or short input, and any number not German after normalising, is returned exactly as
        // passed in, not in its stripped form.
        if (phonenumber != null && phonenumber.length() >= 3) {
            String e164 = toE164(phonenumber);
            if (e164.startsWith("+49")) {
                // Back to national form, for example "+49711123" becomes "0711123".
                String national = "0" + e164.substring(3);
                int prefixLength = 5;
                if (national.startsWith("01")) {
                    // Numbers starting with 01 split after four characters, so "01701234567" shows
                    // as "0170 1234567".
                    prefixLength = 4;
                } else {
                    for(String prefix : germanShortPrefixes) {
                        if (national.startsWith(prefix)) {
                            prefixLength = prefix.length();
                            break;
                        }
                    }
                }
                // A number shorter than its area code, such as one still being typed, stays whole.
                if (national.length() < prefixLength) {
                    return national;
                }
                // For example "0711123" matches "0711" and becomes "0711 123".
                return national.substring(0, prefixLength) + " " + national.substring(prefixLength);
            }
        }
        return phonenumber;
    }

}
