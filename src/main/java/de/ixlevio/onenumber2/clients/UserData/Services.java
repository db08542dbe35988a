/*
 * Groups a subscriber's two services, OneNumber and parallel ringing, each as a Service, and
 * passes them through a Parcel as two nested parcelables. Both fields start as new Service
 * objects, which are off by default, so a freshly built Services holds off-state entries instead
 * of nulls.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

public class Services implements Parcelable {
    Service onenumber = new Service();
    Service parallelringing = new Service();

    // Konstruktoren
    public Services() {}

    protected Services(Parcel in) {
        // The read order must be onenumber then parallelringing, as in writeToParcel; each read
        // uses Service's class loader so its CREATOR can be found.
        onenumber = in.readParcelable(Service.class.getClassLoader());
        parallelringing = in.readParcelable(Service.class.getClassLoader());
    }

    // Getter und Setter
    public Service getOnenumber() {
        return onenumber;
    }

    public void setOnenumber(Service onenumber) {
        this.onenumber = onenumber;
    }

    public Service getParallelringing() {
        return parallelringing;
    }

    public void setParallelringing(Service parallelringing) {
        this.parallelringing = parallelringing;
    }

    // Parcelable Implementation
    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(onenumber, flags);
        dest.writeParcelable(parallelringing, flags);
    }
}
