/*
 * Holds one contact entry (protection, number, name, creation time and type) with chaining setters
 * and Parcelable support for handing it between Android components. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores values by
 * position and not by name.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactData implements Parcelable {
    String protection;
    String number;
    String name;
    /**
     * creationTime is a primitive long, so an unset value is 0 rather than null, and it is written
     * without a presence flag.
     */
    long creationTime;
    String type;

    // Konstruktoren
    public ContactData() {}

    protected ContactData(Parcel in) {
        protection = in.readString();
        number = in.readString();
        name = in.readString();
        creationTime = in.readLong();
        type = in.readString();
    }

    // Getter und Setter
    public String getProtection() {
        return protection;
    }

    public ContactData setProtection(String protection) {
        this.protection = protection;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public ContactData setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public ContactData setName(String name) {
        this.name = name;
        return this;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public ContactData setCreationTime(long creationTime) {
        this.creationTime = creationTime;
        return this;
    }

    public String getType() {
        return type;
    }

    public ContactData setType(String type) {
        this.type = type;
        return this;
    }

    // Parcelable Implementation
    public static final Creator<ContactData> CREATOR = new Creator<ContactData>() {
        @Override
        public ContactData createFromParcel(Parcel in) {
            return new ContactData(in);
        }

        @Override
        public ContactData[] newArray(int size) {
            return new ContactData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes protection, number, name, creationTime and type in that sequence, and the
        // constructor reads them back in the same sequence. A new field must therefore be added at
        // the same position in both methods.
        dest.writeString(protection);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeLong(creationTime);
        dest.writeString(type);
    }
}
