/*
 * Retrofit GET endpoint that fetches a subscriber's UserData, with the msisdn placed into the URL
 * path.
 */
package de.ixlevio.onenumber2.clients.UserData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserDataService {

    @GET("r/subscriber/{msisdn}/getUserData")
    Call<UserData> getUserDataForMsisdn(@Path("msisdn") String msisdn);

}
