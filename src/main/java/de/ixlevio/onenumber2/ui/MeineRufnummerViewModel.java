/*
 * Exposes the repository's user data as LiveData along with two values mapped from it: the
 * OneNumber user state and the service numbers. Both mappings check the same nested fields and
 * fall back to a fixed value when any of them is null. refreshUserData asks the repository to load
 * the user data again.
 */
package de.ixlevio.onenumber2.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import de.ixlevio.onenumber2.UserDataRepository;
import de.ixlevio.onenumber2.clients.OneNumber.UserState;
import de.ixlevio.onenumber2.clients.UserData.ServiceNumbers;
import de.ixlevio.onenumber2.clients.UserData.UserData;

import javax.inject.Inject;

public class MeineRufnummerViewModel extends ViewModel {
	private UserDataRepository userDataRepository;

	@Inject
	public MeineRufnummerViewModel(UserDataRepository userDataRepository) {
		this.userDataRepository = userDataRepository;
	}


	public LiveData<UserData> getUserData(){
		return this.userDataRepository.getLiveData();
	}

	public LiveData<UserState> getOneNumberState(){
		// Each call wraps the source in a new mapped LiveData, so a caller should keep and observe
		// one returned instance.
		return Transformations.map(getUserData(), userData -> {
			if(userData == null || userData.getServices() == null || userData.getServices().getOnenumber() == null ||  userData.getServices().getOnenumber().getUserState() == null)
				return UserState.off;	// Fehlende Daten werden als OFF interpretiert
			return userData.getServices().getOnenumber().getUserState();
		});
	}

	public LiveData<ServiceNumbers> getServiceNumbers(){
		return Transformations.map(getUserData(), userData -> {
			// The fallback test checks the user state, not the numbers themselves, so data with a
			// null user state also yields EMPTY.
			if(userData == null || userData.getServices() == null || userData.getServices().getOnenumber() == null ||  userData.getServices().getOnenumber().getUserState() == null)
				return ServiceNumbers.EMPTY;	// Fehlende Daten werden ignoriert
			return userData.getNumbersOneNumberService();
		});
	}

	public void refreshUserData() {
		// Starts a reload through the repository; nothing comes back from this call itself.
		this.userDataRepository.getUserDataForMsisdn();
	}
}
