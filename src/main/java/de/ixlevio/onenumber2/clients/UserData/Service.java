/*
 * Models one subscribable service: its protection, on/off user state, IT state, setting
 * references, subscription template id and type. It appears inside the fetched user data and is
 * also the request body that OneNumberService.changeServiceState sends. It can be passed through a
 * Parcel, and its setters return nothing, so unlike the other model classes they cannot be
 * chained.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

import de.ixlevio.onenumber2.clients.OneNumber.UserState;

import java.util.List;

public class Service implements Parcelable {
    String protection;
    /**
     * Starts as off, so a Service created without data reports the service as switched off rather
     * than null.
     */
    UserState userState = UserState.off;
    String itState;
    List<String> settingRefs;
    String subscriptionTemplateId;
    String type;

    // Konstruktoren
    public Service() {}

    protected Service(Parcel in) {
        protection = in.readString();
        // The enum is written with writeSerializable and cast back here, so the read must stay at
        // the same position as that write.
        userState = (UserState) in.readSerializable();
        itState = in.readString();
        // Rebuilds the string list that writeStringList wrote at the matching position.
        settingRefs = in.createStringArrayList();
        subscriptionTemplateId = in.readString();
        type = in.readString();
    }

    // Getter und Setter
    public String getProtection() {
        return protection;
    }

    public void setProtection(String protection) {
        this.protection = protection;
    }

    public UserState getUserState() {
        return userState;
    }

    public void setUserState(UserState userState) {
        this.userState = userState;
    }

    public String getItState() {
        return itState;
    }

    public void setItState(String itState) {
        this.itState = itState;
    }

    public List<String> getSettingRefs() {
        return settingRefs;
    }

    public void setSettingRefs(List<String> settingRefs) {
        this.settingRefs = settingRefs;
    }

    public String getSubscriptionTemplateId() {
        return subscriptionTemplateId;
    }

    public void setSubscriptionTemplateId(String subscriptionTemplateId) {
        this.subscriptionTemplateId = subscriptionTemplateId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Parcelable Implementation
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: protection, userState, itState,
        // settingRefs, subscriptionTemplateId, type.
        dest.writeString(protection);
        dest.writeSerializable(userState);
        dest.writeString(itState);
        dest.writeStringList(settingRefs);
        dest.writeString(subscriptionTemplateId);
        dest.writeString(type);
    }
}
