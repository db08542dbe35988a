/*
 * A Parcelable contact holding a name and its phone numbers as KontaktRufnummer entries. Names set
 * through setName are rewritten so that characters with code 255 or higher become underscores.
 */
package de.ixlevio.onenumber2.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class Kontakt implements Parcelable {

    private String name;

    private ArrayList<KontaktRufnummer> rufnummerList;

    private final static String NON_ASCII_REPLACEMENT = "_";

    public Kontakt()
    {
        this.rufnummerList = new ArrayList<>();
    }

    /**
     * Reads the name as stored, without reapplying stringToAscii, then the numbers through
     * KontaktRufnummer.CREATOR, in writeToParcel's order.
     */
    protected Kontakt(Parcel in) {
        this.name = in.readString();

        this.rufnummerList = in.createTypedArrayList(KontaktRufnummer.CREATOR);
    }

    public static final Creator<Kontakt> CREATOR = new Creator<Kontakt>() {
        @Override
        public Kontakt createFromParcel(Parcel in) {
            return new Kontakt(in);
        }

        @Override
        public Kontakt[] newArray(int size) {
            return new Kontakt[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(rufnummerList);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = stringToAscii(name);
    }

    /**
     * split("") yields one string per UTF-16 char, so a surrogate pair becomes two replaced
     * halves. reduce then drops any "_" that follows text already ending in "_", collapsing runs.
     * Example: A, two emoji, B gives A, four underscores, B, which reduces to "A_B". Likewise
     * "a_€" becomes "a_". A null name throws NullPointerException.
     */
    private String stringToAscii(String name) {
        return Arrays.stream(name.split(""))
                .map(s -> {
                    if (s.length() > 0)
                        return s.charAt(0) >= 255 ? NON_ASCII_REPLACEMENT : s;
                    else
                        return "";
                })
                .reduce((s, s2) -> {
                    if (s.charAt(s.length()- 1) == NON_ASCII_REPLACEMENT.charAt(0) && s2.equals(NON_ASCII_REPLACEMENT))
                        return s;
                    else
                        return s + s2;
                })
                .orElse("");
    }

    public ArrayList<KontaktRufnummer> getRufnummerList() {
        return rufnummerList;
    }
}
