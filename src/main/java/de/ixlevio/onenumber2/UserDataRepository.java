/*
 * Sends every backend call through one Retrofit client whose OkHttp interceptor adds the current
 * access token, and runs the calls one at a time on a single background thread. Each call answers
 * with user data. send() posts the outcome to four live data fields: the data, whether the backend
 * was reachable, whether the user has One Number (a 403 sets false) and a result paired with its
 * code. Each request reads the msisdn from Configuration when it runs, not when it is queued.
 */
package de.ixlevio.onenumber2;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.ixlevio.onenumber2.clients.OneNumber.ChangeContactRequest;
import de.ixlevio.onenumber2.clients.OneNumber.OneNumberService;
import de.ixlevio.onenumber2.clients.OneNumber.OneNumberRepository;
import de.ixlevio.onenumber2.clients.OneNumber.UserState;
import de.ixlevio.onenumber2.clients.UserData.Result;
import de.ixlevio.onenumber2.clients.UserData.Service;
import de.ixlevio.onenumber2.clients.UserData.UserData;
import de.ixlevio.onenumber2.clients.UserData.UserDataService;
import de.ixlevio.onenumber2.data.Ausnahme;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The user's One Number data from the backend, shared by all view models. Every answer updates
 * the user data and posts its result with the HTTP code; 999 stands for a failed connection.
 */
@Singleton
public class UserDataRepository {
    private static final String TAG = "UserDataRepository";
    /**
     * Outside the 100 to 599 range of HTTP status codes, so observers can tell a transport failure
     * from a server answer.
     */
    private static final int NO_CONNECTION = 999;

    private final MutableLiveData<UserData> userData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> userHasOneNumber = new MutableLiveData<>();
    private final MutableLiveData<Boolean> online = new MutableLiveData<>();
    /**
     * Unlike the other getters, getResultLiveData hands out this object as mutable, so callers can
     * also set or post results.
     */
    private final MutableLiveData<ResultWithContext> resultLiveData = new MutableLiveData<>();

    private final Configuration configuration;
    private final UserDataService userDataService;
    private final OneNumberRepository oneNumberRepository;
    /**
     * Requests run one after the other, so each answer already contains the changes before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Inject
    public UserDataRepository(Configuration configuration, AuthStateManager authStateManager) {
        this.configuration = configuration;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String accessToken = authStateManager.getCurrent().getAccessToken();
                    if (accessToken != null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit's build() throws IllegalArgumentException unless the base URL is valid and ends
        // in "/", so backend_uri in auth_config.json must meet both.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(configuration.getBackendUri())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        userDataService = retrofit.create(UserDataService.class);
        // Both services share this client, so One Number calls carry the same token header.
        oneNumberRepository = new OneNumberRepository(retrofit.create(OneNumberService.class));
    }

    public LiveData<UserData> getLiveData() {
        return userData;
    }

    public LiveData<Boolean> hasUserOneNumber() {
        return userHasOneNumber;
    }

    public LiveData<Boolean> isOnline() {
        return online;
    }

    public MutableLiveData<ResultWithContext> getResultLiveData() {
        return resultLiveData;
    }

    public void getUserDataForMsisdn() {
        // The supplier defers both getMsisdn() and creating the Call until the executor runs it.
        send(() -> userDataService.getUserDataForMsisdn(configuration.getMsisdn()));
    }

    public void setServiceState(UserState userState) {
        Service service = new Service();
        service.setUserState(userState);
        send(() -> oneNumberRepository.changeServiceState(configuration.getMsisdn(), service));
    }

    public void addContact(ChangeContactRequest changeContactRequest) {
        send(() -> oneNumberRepository.addContact(configuration.getMsisdn(), changeContactRequest));
    }

    public void addContacts(List<Ausnahme> ausnahmen) {
        // Queues one request per entry, in list order. The single thread runs them in that order
        // and each posts its own result, so observers get one result per contact.
        ausnahmen.forEach(ausnahme -> addContact(ChangeContactRequest.createChangeRequestFromAusnahme(ausnahme)));
    }

    public void deleteContact(String id) {
        send(() -> oneNumberRepository.deleteContact(configuration.getMsisdn(), id));
    }

    /**
     * Drops the previous user's data.
     */
    public void clearData() {
        // setValue must be called on the main thread and takes effect at once, unlike the
        // postValue calls made in send().
        userData.setValue(new UserData());
    }

    private void send(Supplier<Call<UserData>> request) {
        executor.execute(() -> {
            try {
                // execute() blocks this worker. Because there is only one worker, the next queued
                // request starts only after this answer has been handled.
                Response<UserData> response = request.get().execute();
                // Any HTTP answer, error codes included, counts as online.
                online.postValue(true);
                UserData body = response.body();
                // A success with no body is reported like an error, with the response's message
                // and code.
                if (response.isSuccessful() && body != null) {
                    userHasOneNumber.postValue(true);
                    userData.postValue(body);
                    resultLiveData.postValue(new ResultWithContext(body.getResult(), response.code()));
                } else {
                    // Only 403 marks the user as having no One Number; other error codes leave
                    // that flag as it was.
                    if (response.code() == 403) {
                        userHasOneNumber.postValue(false);
                    }
                    // message() is the HTTP reason phrase, which can be empty, for example under
                    // HTTP/2.
                    resultLiveData.postValue(new ResultWithContext(failure(response.message()), response.code()));
                }
            } catch (IOException ex) {
                Log.w(TAG, "Backend not reachable", ex);
                // Only IOException counts as offline; the code posted with it is NO_CONNECTION,
                // not an HTTP status.
                online.postValue(false);
                resultLiveData.postValue(new ResultWithContext(failure(ex.getMessage()), NO_CONNECTION));
            }
        });
    }

    private static Result failure(String description) {
        // Only the description carries information here; the other arguments are nulls, zeros and
        // false.
        return new Result(null, 0, 0, description, null, false);
    }
}
