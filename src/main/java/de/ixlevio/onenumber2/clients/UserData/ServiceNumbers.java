/*
 * Holds the pair of numbers (fixed line and mobile) that belong to one service, with chaining
 * setters, Parcelable support and a shared EMPTY instance. Both fields start as empty strings, so
 * a fresh instance returns strings rather than null unless a setter or a Parcel puts null in.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceNumbers implements Parcelable {
    String fixedlineNumber = "";
    String mobileNumber = "";

    // Konstruktoren
    public ServiceNumbers() {}

    /**
     * Reads the fixed-line number first, then the mobile number, the same order that writeToParcel
     * uses.
     */
    protected ServiceNumbers(Parcel in) {
        fixedlineNumber = in.readString();
        mobileNumber = in.readString();
    }

    // Getter und Setter
    public String getFixedlineNumber() {
        return fixedlineNumber;
    }

    public ServiceNumbers setFixedlineNumber(String fixedlineNumber) {
        this.fixedlineNumber = fixedlineNumber;
        return this;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public ServiceNumbers setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    // Parcelable Implementation
    public static final Creator<ServiceNumbers> CREATOR = new Creator<ServiceNumbers>() {
        @Override
        public ServiceNumbers createFromParcel(Parcel in) {
            return new ServiceNumbers(in);
        }

        @Override
        public ServiceNumbers[] newArray(int size) {
            return new ServiceNumbers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fixedlineNumber);
        dest.writeString(mobileNumber);
    }

    // Standardinstanz
    public static ServiceNumbers EMPTY = new ServiceNumbers().setFixedlineNumber("").setMobileNumber("");
}
