/*
 * Holds a contact's backend id and its data, and carries them through a Parcel. writeToParcel
 * writes the id and then the data, and the Parcel constructor, which CREATOR calls, reads them
 * back in the same order.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the exception list: the backend's id and the contact's data.
 */
public class Contact implements Parcelable {
    String id;
    ContactData contactData;

    // Konstruktoren
    public Contact() {}

    protected Contact(Parcel in) {
        id = in.readString();
        // Must mirror the order used in writeToParcel. ContactData's class loader is needed to
        // create it from the parcel.
        contactData = in.readParcelable(ContactData.class.getClassLoader());
    }

    // Getter und Setter
    public String getId() {
        return id;
    }

    public ContactData getContactData() {
        return contactData;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public Contact setContactData(ContactData contactData) {
        this.contactData = contactData;
        return this;
    }

    // Parcelable Implementation
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(contactData, flags);
    }
}
