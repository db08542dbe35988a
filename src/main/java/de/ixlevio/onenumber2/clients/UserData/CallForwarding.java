/*
 * Holds one call-forwarding entry of the user data (protection, name, type and a nested
 * CallForwardingParams) and passes it between Android components as a Parcelable. Values come in
 * through the setters, each of which returns this so calls can be chained, or through the Parcel
 * constructor, which reads the fields back in the exact order writeToParcel wrote them.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

public class CallForwarding implements Parcelable {
    String protection;
    String name;
    CallForwardingParams params;
    String type;

    // Konstruktoren
    public CallForwarding() {}

    protected CallForwarding(Parcel in) {
        protection = in.readString();
        name = in.readString();
        // The nested params are read with CallForwardingParams' own class loader, so the Parcel
        // can locate that class and its CREATOR.
        params = in.readParcelable(CallForwardingParams.class.getClassLoader());
        type = in.readString();
    }

    // Getter und Setter
    public String getProtection() {
        return protection;
    }

    public CallForwarding setProtection(String protection) {
        this.protection = protection;
        return this;
    }

    public String getName() {
        return name;
    }

    public CallForwarding setName(String name) {
        this.name = name;
        return this;
    }

    public CallForwardingParams getParams() {
        return params;
    }

    public CallForwarding setParams(CallForwardingParams params) {
        this.params = params;
        return this;
    }

    public String getType() {
        return type;
    }

    public CallForwarding setType(String type) {
        this.type = type;
        return this;
    }

    // Parcelable Implementation
    public static final Creator<CallForwarding> CREATOR = new Creator<CallForwarding>() {
        @Override
        public CallForwarding createFromParcel(Parcel in) {
            return new CallForwarding(in);
        }

        @Override
        public CallForwarding[] newArray(int size) {
            return new CallForwarding[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay protection, name, params, type, as in the Parcel constructor;
        // swapping two writes would shift every later field on read.
        dest.writeString(protection);
        dest.writeString(name);
        dest.writeParcelable(params, flags);
        dest.writeString(type);
    }
}
