/*
 * Aggregates everything the backend returns for one subscriber: contacts, services, the number
 * pairs for OneNumber and parallel ringing, call forwarding and the Result status. The Retrofit
 * calls in UserDataService and OneNumberService return it, and it travels between Android
 * components as a Parcelable whose nested objects each write themselves. Every field starts as an
 * empty or default object, and the getters return those same objects, so changes made through them
 * alter this instance.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserData implements Parcelable {
    List<Contact> contacts = new ArrayList<>();
    Services services = new Services();
    ServiceNumbers numbersOneNumberService = new ServiceNumbers();
    ServiceNumbers numbersParallelRingingService = new ServiceNumbers();
    CallForwarding callForwarding = new CallForwarding();
    Result result = new Result();

    // Standardkonstruktor
    public UserData() {
    }

    // Konstruktor für Parcelable
    protected UserData(Parcel in) {
        // Contacts are read as a typed list with Contact.CREATOR, so the elements carry no class
        // names and must all be Contact; the remaining fields follow in the fixed order of
        // writeToParcel.
        contacts = in.createTypedArrayList(Contact.CREATOR);
        services = in.readParcelable(Services.class.getClassLoader());
        numbersOneNumberService = in.readParcelable(ServiceNumbers.class.getClassLoader());
        numbersParallelRingingService = in.readParcelable(ServiceNumbers.class.getClassLoader());
        callForwarding = in.readParcelable(CallForwarding.class.getClassLoader());
        result = in.readParcelable(Result.class.getClassLoader());
    }

    // Getter-Methoden
    public List<Contact> getContacts() {
        return contacts;
    }

    public Services getServices() {
        return services;
    }

    public ServiceNumbers getNumbersOneNumberService() {
        return numbersOneNumberService;
    }

    public ServiceNumbers getNumbersParallelRingingService() {
        return numbersParallelRingingService;
    }

    public CallForwarding getCallForwarding() {
        return callForwarding;
    }

    public Result getResult() {
        return result;
    }

    // Parcelable-Implementierung
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must also be made in the Parcel constructor, or each later
        // field would be decoded from another field's bytes.
        dest.writeTypedList(contacts);
        dest.writeParcelable(services, flags);
        dest.writeParcelable(numbersOneNumberService, flags);
        dest.writeParcelable(numbersParallelRingingService, flags);
        dest.writeParcelable(callForwarding, flags);
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
