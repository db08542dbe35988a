/*
 * Connects the One Number screen to the shared UserDataRepository. Its LiveData streams pass
 * through unchanged and refresh and state changes are forwarded to it; only the service state is
 * derived here.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import de.ixlevio.onenumber2.ResultWithContext;
import de.ixlevio.onenumber2.UserDataRepository;
import de.ixlevio.onenumber2.clients.OneNumber.UserState;
import de.ixlevio.onenumber2.clients.UserData.UserData;

import javax.inject.Inject;

public class OneNumberViewModel extends ViewModel {

    private final UserDataRepository userDataRepository;

    @Inject
    public OneNumberViewModel(UserDataRepository userDataRepository){
        this.userDataRepository = userDataRepository;

    }

    public LiveData<UserData> getUserData() {
        return userDataRepository.getLiveData();
    }

    public LiveData<Boolean> userHasOneNumber() {
        return userDataRepository.hasUserOneNumber();
    }

    public LiveData<Boolean> isOnline(){
        return userDataRepository.isOnline();
    }

    public MutableLiveData<ResultWithContext> getResultLiveData(){
        return userDataRepository.getResultLiveData();
    }

    /**
     * Each call builds a new mapped LiveData. Null data or any missing link among services,
     * onenumber and user state yields off.
     */
    public LiveData<UserState> getOneNumberState(){
       return Transformations.map(getUserData(), data->{
            if ( data != null  && data.getServices() != null && data.getServices().getOnenumber() != null && data.getServices().getOnenumber().getUserState() != null) {
                    return data.getServices().getOnenumber().getUserState();
                }
            return UserState.off;
        });

    }

    public void refreshUserData(){
        userDataRepository.getUserDataForMsisdn();
    }

    /**
     * Converts the switch value with UserState.fromBoolean and leaves the update to the
     * repository; the new state reaches the screen through the repository's LiveData, not through
     * a return value.
     */
    public void setOneNumberState(boolean state){
        userDataRepository.setServiceState(UserState.fromBoolean(state));
    }

    public void clearData(){
        userDataRepository.clearData();
    }

}
