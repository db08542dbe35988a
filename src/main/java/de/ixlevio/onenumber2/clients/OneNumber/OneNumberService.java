package de.ixlevio.onenumber2.clients.OneNumber;

import de.ixlevio.onenumber2.clients.UserData.Service;
import de.ixlevio.onenumber2.clients.UserData.UserData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Service für Änderungen an OneNumber
 */
public interface OneNumberService {

    /**
     * Ändert den Zustand des OneNumber-Services.
     *
     * @param msisdn     Mobile-Rufnummer
     * @param newService Service mit neuem Zustand (UserState)
     * @return Userdata mit geänderten Daten
     */
    @PUT("r/subscriber/{msisdn}/updateUserData/service/onenumber")
    Call<UserData> changeServiceState(@Path("msisdn") String msisdn,
                                      @Body Service newService);

    /**
     * Ändert einen Eintrag in der Ausnahmeliste.
     *
     * @param msisdn               Mobile-Rufnummer
     * @param id                   Ausnahme-Id
     * @param changeContactRequest {@link ChangeContactRequest}
     * @return UserData
     */
    @PUT("r/subscriber/{msisdn}/updateUserData/contact/{id}")
    Call<UserData> changeContact(@Path("msisdn") String msisdn,
                                 @Path("id") String id,
                                 @Body ChangeContactRequest changeContactRequest);

    /**
     * Fügt einen Eintrag hinzu
     *
     * @param msisdn               Mobile-Rufnummer
     * @param changeContactRequest Rufnummer
     * @return UserData
     */
    @POST("r/subscriber/{msisdn}/updateUserData/contact")
    Call<UserData> addContact(@Path("msisdn") String msisdn,
                              @Body ChangeContactRequest changeContactRequest);

    /**
     * Löscht einen Eintrag
     *
     * @param msisdn Mobile-Rufnummer
     * @param id     Ausnahme-Id
     * @return UserData
     */
    @DELETE("r/subscriber/{msisdn}/updateUserData/contact/{id}")
    Call<UserData> deleteContact(@Path("msisdn") String msisdn,
                                 @Path("id") String id);
}
