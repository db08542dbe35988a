package de.ixlevio.onenumber2.clients.OneNumber;

import de.ixlevio.onenumber2.clients.UserData.Service;
import de.ixlevio.onenumber2.clients.UserData.UserData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Path;

/**
 * Schnittstelle, um OneNumber (also ausnahmeliste, Dienste, ...) zu ändern.
 */
public class OneNumberRepository {

    /**
     * Handed in by the constructor; every method delegates to it.
     */
    OneNumberService oneNumberService;

    public OneNumberRepository(OneNumberService oneNumberService) {
        this.oneNumberService = oneNumberService;
    }

    /**
     * Ändert den Zustand des OneNumber-Services
     * @see OneNumberService#changeServiceState(String, Service)
     */
    public Call<UserData> changeServiceState(@Path("msisdn") String msisdn,
                                             @Body Service newService){
        // Each method only returns an unexecuted Call, which the caller must execute or enqueue.
        // The @Path and @Body annotations here are not read by Retrofit; only those on
        // OneNumberService are.
        return oneNumberService.changeServiceState(msisdn, newService);
    }

    /**
     * Ändert einen Eintrag in der Ausnahmeliste.
     *
     * @see OneNumberService#changeContact(String, String, ChangeContactRequest)
     */
    public Call<UserData> changeContact(@Path("msisdn") String msisdn,
                                        @Path("id") String id,
                                        @Body ChangeContactRequest changeContactRequest) {

        return oneNumberService.changeContact(msisdn, id, changeContactRequest);
    }

    /**
     * Fügt einen Eintrag hinzu
     * @see OneNumberService#addContact(String, ChangeContactRequest)
     */
    public Call<UserData> addContact(@Path("msisdn") String msisdn,
                                     @Body ChangeContactRequest changeContactRequest) {
        return oneNumberService.addContact(msisdn, changeContactRequest);
    }

    /**
     * Löscht einen Eintrag
     * @see OneNumberService#deleteContact(String, String)
     */
    public Call<UserData> deleteContact(@Path("msisdn") String msisdn,
                                        @Path("id") String id) {
        return oneNumberService.deleteContact(msisdn, id);
    }

}
