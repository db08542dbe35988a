/*
 * Describes how a call forward behaves (a modus, a delay in milliseconds and a destination) and
 * serialises itself into a Parcel. The only constructor takes a Parcel, so instances come from
 * CREATOR; the setters then change the fields in place and return this for chaining.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

public class CallForwardingParams implements Parcelable {
    String modus;
    Integer delaymsec;
    String destination;

    // Konstruktoren
    protected CallForwardingParams(Parcel in) {
        modus = in.readString();
        // delaymsec is a nullable Integer, so a flag byte comes first: 0 means null and nothing
        // more is read for it, while 1 means the next int is the delay.
        if (in.readByte() == 0) {
            delaymsec = null;
        } else {
            delaymsec = in.readInt();
        }
        destination = in.readString();
    }

    // Getter und Setter
    public String getModus() {
        return modus;
    }

    public CallForwardingParams setModus(String modus) {
        this.modus = modus;
        return this;
    }

    public Integer getDelaymsec() {
        return delaymsec;
    }

    public CallForwardingParams setDelaymsec(Integer delaymsec) {
        this.delaymsec = delaymsec;
        return this;
    }

    public String getDestination() {
        return destination;
    }

    public CallForwardingParams setDestination(String destination) {
        this.destination = destination;
        return this;
    }

    // Parcelable Implementation
    public static final Creator<CallForwardingParams> CREATOR = new Creator<CallForwardingParams>() {
        @Override
        public CallForwardingParams createFromParcel(Parcel in) {
            return new CallForwardingParams(in);
        }

        @Override
        public CallForwardingParams[] newArray(int size) {
            return new CallForwardingParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modus);
        // This is the write side of the same scheme: a delay of 1500 becomes byte 1 followed by
        // int 1500, and null becomes byte 0 alone, so the reader stays aligned for destination.
        if (delaymsec == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(delaymsec);
        }
        dest.writeString(destination);
    }
}
