/*
 * A contact entry with a name, a number and an id, whose type is always "contact.mobile". It
 * crosses component boundaries as a Parcelable. Equality covers all four fields, so list diffs and
 * removals can match entries.
 */
package de.ixlevio.onenumber2.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Ausnahme implements Parcelable {
    /**
     * Fixed for every instance, so getType, equals and hashCode always see this same value.
     */
    private final String type = "contact.mobile";
    private String name;
    private String number;
    private String id;

    /**
     * Reads fields in the exact order writeToParcel writes them: name, type, number, id.
     */
    protected Ausnahme(Parcel in) {
        this.name = in.readString();
        // type is written to the parcel but is always "contact.mobile"
        in.readString();
        this.number = in.readString();
        this.id = in.readString();
    }

    public static final Creator<Ausnahme> CREATOR = new Creator<Ausnahme>() {
        @Override
        public Ausnahme createFromParcel(Parcel in) {
            return new Ausnahme(in);
        }

        @Override
        public Ausnahme[] newArray(int size) {
            return new Ausnahme[size];
        }
    };

    public Ausnahme(String name, String type, String number, String id) {
        this.name = name;
        this.number = number;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor, which reads by position; reordering
        // would put values into the wrong fields.
        dest.writeString(this.name);
        dest.writeString(type);
        dest.writeString(this.number);
        dest.writeString(this.id);
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getId() { return this.id; }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ausnahme ausnahme = (Ausnahme) o;
        // Null-safe comparisons: two null names are equal, but null against non-null is not.
        // Number and id follow the same pattern.
        if (name != null ? !name.equals(ausnahme.name) : ausnahme.name != null) return false;
        if (type != null ? !type.equals(ausnahme.type) : ausnahme.type != null) return false;
        if (number != null ? !number.equals(ausnahme.number) : ausnahme.number != null)
            return false;
        return id != null ? id.equals(ausnahme.id) : ausnahme.id == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances share a hash.
        return Objects.hash(name, type, number, id);
    }
}
