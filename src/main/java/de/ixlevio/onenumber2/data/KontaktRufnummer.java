/*
 * One phone number of a contact, with its type label and a checked flag. The constructor, the
 * parcel read and the setter all pass the number through PhoneNumber.toE164. Equality and hashing
 * look only at the trimmed number.
 */
package de.ixlevio.onenumber2.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.ixlevio.onenumber2.helpers.PhoneNumber;

public class KontaktRufnummer implements Parcelable {

    private String type;

    private String rufnummer;

    private boolean checked;

    public KontaktRufnummer(String type, String rufnummer, boolean checked) {
        this.type = type;
        this.rufnummer = PhoneNumber.toE164(rufnummer);
        this.checked = checked;
    }

    /**
     * Reads in writeToParcel's order: type, number, then checked as a byte where any non-zero
     * value means true.
     */
    protected KontaktRufnummer(Parcel in) {
        this.type = in.readString();
        // The number is normalized again on read, so a value written by this class goes through
        // toE164 a second time.
        this.rufnummer = PhoneNumber.toE164(in.readString());
        this.checked = (in.readByte() != 0);
    }

    public static final Creator<KontaktRufnummer> CREATOR = new Creator<KontaktRufnummer>() {
        @Override
        public KontaktRufnummer createFromParcel(Parcel in) {
            return new KontaktRufnummer(in);
        }

        @Override
        public KontaktRufnummer[] newArray(int size) {
            return new KontaktRufnummer[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.rufnummer);
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRufnummer() {
        return rufnummer;
    }

    public void setRufnummer(String rufnummer) {
        this.rufnummer = PhoneNumber.toE164(rufnummer);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KontaktRufnummer that = (KontaktRufnummer) o;

        // Type and checked are ignored, so the same number under different labels counts as equal.
        // Trimming makes "+491 " equal "+491".
        return rufnummer != null ? rufnummer.trim().equals(that.rufnummer.trim()) : that.rufnummer == null;
    }

    @Override
    public int hashCode() {
        // Only the number, as in equals.
        return rufnummer != null ? rufnummer.trim().hashCode() : 0;
    }
}
