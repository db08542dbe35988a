/*
 * Carries the status block of a service response (error class, result code, error cause,
 * description, global id and success flag) and turns a status into a German message for the user.
 * toReadableText passes the HTTP status and the stored codes to mapError, which branches on the
 * HTTP status first. Only status 200 goes on to mapResultCode, and only result code 312 goes
 * further to mapOneNumberChangeErrors, keyed on the error cause. Every path ends in one of the
 * ErrorMessages strings.
 */
package de.ixlevio.onenumber2.clients.UserData;

import android.os.Parcel;
import android.os.Parcelable;

public class Result implements Parcelable {
    String errorClass;
    Integer resultCode;
    Integer errorCause;
    String description;
    String globalId;
    /**
     * A Result built with the no-argument constructor counts as succeeded until something sets it
     * otherwise.
     */
    boolean succeeded = true;

    // Konstruktoren
    public Result() {}

    protected Result(Parcel in) {
        errorClass = in.readString();
        // resultCode and errorCause are nullable Integers, and each is preceded by a flag byte: 0
        // means null, and 1 means an int follows.
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        if (in.readByte() == 0) {
            errorCause = null;
        } else {
            errorCause = in.readInt();
        }
        description = in.readString();
        globalId = in.readString();
        // The boolean travels as a single byte, where any nonzero value means true; this matches
        // the last write in writeToParcel.
        succeeded = in.readByte() != 0;
    }

    /**
     * Sets all six fields at once, and the last argument fills succeeded.
     */
    public Result(String errorClass, Integer resultCode, Integer errorCause, String description, String globalId, boolean success) {
        this.errorClass = errorClass;
        this.resultCode = resultCode;
        this.errorCause = errorCause;
        this.description = description;
        this.globalId = globalId;
        this.succeeded = success;
    }

    // Getter und Setter
    public String getErrorClass() {
        return errorClass;
    }

    public Result setErrorClass(String errorClass) {
        this.errorClass = errorClass;
        return this;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public Result setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public Integer getErrorCause() {
        return errorCause;
    }

    public Result setErrorCause(Integer errorCause) {
        this.errorCause = errorCause;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Result setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getGlobalId() {
        return globalId;
    }

    public Result setGlobalId(String globalId) {
        this.globalId = globalId;
        return this;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public Result setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
        return this;
    }

    // Parcelable Implementation
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor: errorClass, then flag and resultCode, then flag and
        // errorCause, then description and globalId, and finally succeeded as one byte.
        dest.writeString(errorClass);
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
        if (errorCause == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCause);
        }
        dest.writeString(description);
        dest.writeString(globalId);
        dest.writeByte((byte) (succeeded ? 1 : 0));
    }

    /**
     * ResultCodemapper
     *
     * @param httpResponseCode HTTP-Status der Antwort
     * @param resultCode       Ergebniscode des Service
     * @param errorCause       Fehlerursache des Service
     * @return Fehlermeldung
     */
    public static String mapError(int httpResponseCode, int resultCode, int errorCause) {

        // The default label sits between the cases, but Java only takes it when no case value
        // matches. So 401, 200, 403, 500 and 999 still reach their own returns. For example,
        // status 404 yields DEFAULT and status 999 yields TIMEOUT.
        switch (httpResponseCode) {

            case 401:
                // access denied.
                return ErrorMessages.SESSION_EXPIRED;

            // Only an HTTP 200 looks at the service's own codes; for any other status, resultCode
            // and errorCause are ignored.
            case 200:        // OK
                return mapResultCode(resultCode, errorCause);

            default:
                return ErrorMessages.DEFAULT;

            case 403:
                return ErrorMessages.MOBILENUMBER_FAILED;
            case 500:       // internal server error
                return ErrorMessages.SERVICE_UNAVAIL;
            case 999:       // errorcode für timeout.
                return ErrorMessages.TIMEOUT;
        }
    }

    /**
     * Every result code here gets a fixed message except 312, whose message depends on errorCause.
     */
    private static String mapResultCode(int resultCode, int errorCause) {
        switch (resultCode) {
            // 200 has no return of its own and falls through into default, so a result code of 200
            // maps to DEFAULT, as does any code not listed below.
            case 200:    //erfolgreiche belegung
            default:
                return ErrorMessages.DEFAULT;

            case 100:   // general error
                return ErrorMessages.PHONENUMBER_ONE_FAILED;

            case 502:   // failed to register subscription (no retry)
                return ErrorMessages.DEFAULT;
            case 402:   // failed to register subscription (try again later)
                return ErrorMessages.SERVICE_UNAVAIL;
            case 406:
                return ErrorMessages.SERVICE_UNAVAIL;
            case 314:   // failed to read subscriptions
                return ErrorMessages.DEFAULT;
            case 304:   // invalid parameter
                return ErrorMessages.DEFAULT;   // Rufnummer ungültig
            case 301:   // no fixedline connection exists
                return ErrorMessages.MOBILENUMBER_FAILED;
            case 306:   // max contact size reached
                return ErrorMessages.CONTACTS_MAX;

            // The blank line after this label still belongs to the same case, so the 312 return is
            // the call below.
            case 312:   // failed to update

                return mapOneNumberChangeErrors(errorCause);

            case 400: // general HLR Error
                return ErrorMessages.SERVICE_UNAVAIL;
            case 310:   // failed to read contacts
                return ErrorMessages.DEFAULT; // es konnten keine Kontakte abgerufen werden
            case 311:   // failed to read OneNumber-Service
                return ErrorMessages.DEFAULT;
            case 302:   // no fixedline connection allowed
                return ErrorMessages.DEFAULT;
        }
    }

    /**
     * Maps error causes under result code 312. Causes 103 and 104 share PHONENUMBER_ONE_FAILED
     * through fallthrough, 110 gives CONTACT_EXISTS, and any other cause gives DEFAULT. For
     * example, mapError(200, 312, 110) returns CONTACT_EXISTS.
     */
    private static String mapOneNumberChangeErrors(int errorCause) {
        switch (errorCause) {
            case 103:
            case 104:
                return ErrorMessages.PHONENUMBER_ONE_FAILED;
            default:
                return ErrorMessages.DEFAULT;
            case 110:   // contact already exists
                return ErrorMessages.CONTACT_EXISTS;
        }
    }

    /**
     * Gibt eine für den User lesbare Fehlermeldung zurück.
     *
     * @param httpResponseCode Der HTTP Status des Result
     * @return Fehlermeldung
     */
    public String toReadableText(int httpResponseCode) {
        // A missing resultCode or errorCause counts as 0, which maps like any unlisted code.
        return mapError(httpResponseCode, resultCode == null ? 0 : resultCode, errorCause == null ? 0 : errorCause);
    }

    /**
     * These are the German texts the mappers return, and several codes share one text: result
     * codes 402, 406 and 400 and HTTP status 500 all give SERVICE_UNAVAIL.
     */
    public static class ErrorMessages {
        public static String TIMEOUT = "Der Service ist derzeit nicht verfügbar. Bitte prüfen sie ihre Internetverbindung.";
        public static String PHONENUMBER_ONE_FAILED =
                "Die von Ihnen ausgewählte Rufnummer ist keine für One Number gültige Rufnummer. Hier dürfen keine Service-Rufnummern eingetragen werden.";
        public static String MOBILENUMBER_FAILED =
                "Zu dieser Mobilfunk-Rufnummer ist kein entsprechender Dienst gebucht. Information zu One Number und der Buchung erhalten Sie über die Schaltfläche 'Über One Number'.";
        public static String CONTACT_EXISTS = "Die von ihnen ausgewählte Rufnummer ist bereits in der Ausnahmeliste enthalten.";
        public static String CONTACTS_MAX =
                "Die Ausnahmeliste enthält bereits die maximale Anzahl von Rufnummern. Es können keine weiteren Rufnummern hinzugefügt werden.";
        public static String SESSION_EXPIRED = "Die Session ist abgelaufen! - Sie wurden abgemeldet.";
        public static String SERVICE_UNAVAIL = "Der Service ist temporär nicht verfügbar!";
        public static String DEFAULT = "Es ist ein Fehler aufgetreten.";
    }
}
