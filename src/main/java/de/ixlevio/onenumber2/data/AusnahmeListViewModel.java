package de.ixlevio.onenumber2.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import de.ixlevio.onenumber2.ResultWithContext;
import de.ixlevio.onenumber2.UserDataRepository;
import de.ixlevio.onenumber2.clients.OneNumber.ChangeContactRequest;
import de.ixlevio.onenumber2.clients.UserData.Contact;
import de.ixlevio.onenumber2.clients.UserData.ContactData;
import de.ixlevio.onenumber2.helpers.PredicateHelper;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Exposes the repository's contacts as an Ausnahme list. All writes go through the repository, and
 * the list changes only when the repository's LiveData emits.
 */
public class AusnahmeListViewModel extends ViewModel {

    /**
     * Keeps the contact id so that a later delete can address this contact.
     */
    private final Function<? super Contact, Ausnahme> contactToAusnahme = contact ->
        new Ausnahme(
            contact.getContactData().getName(),
            contact.getContactData().getType(),
            contact.getContactData().getNumber(),
            contact.getId()
        );

    /**
     * No id is set, so the resulting contact is always a new one. Its type comes from Ausnahme,
     * which is always "contact.mobile".
     */
    private final Function<? super Ausnahme, Contact> ausnahmeToContact = ausnahme -> {
        Contact contact = new Contact();
        ContactData data = new ContactData();
        data.setName(ausnahme.getName());
        data.setNumber(ausnahme.getNumber());
        data.setType(ausnahme.getType());
        contact.setContactData(data);
        return contact;
    };

    private final LiveData<List<Ausnahme>> ausnahmen;
    private final MutableLiveData<ResultWithContext> resultLiveData;
    private UserDataRepository userDataRepository;

    @Inject
    public AusnahmeListViewModel(UserDataRepository userDataRepository) {
        this.userDataRepository = userDataRepository;
        // Transformations.map computes only while observed. Until then, and until the repository
        // emits, getValue() returns null.
        ausnahmen = Transformations.map(
            userDataRepository.getLiveData(),
            userData -> userData.getContacts()
                .stream()
                .map(contactToAusnahme)
                .collect(Collectors.toList()));
        resultLiveData = userDataRepository.getResultLiveData();
    }

    public LiveData<List<Ausnahme>> getAusnahmen() {
        return ausnahmen;
    }

    public MutableLiveData<ResultWithContext> getResultLiveData() {
        return resultLiveData;
    }

    public LiveData<Boolean> isOnline() {
        return userDataRepository.isOnline();
    }


    /**
     * This will create Contact-Add and Delete Requests, based on the difference with the original List - which is bound to the View
     * This uses the Repository directly, no optimistic update
     * @param ausnahmen the List which is bound to the View
     */
    public void changeList(List<Ausnahme> ausnahmen) {
        // Without a current value nothing is sent. Items present in both lists, as judged by
        // PredicateHelper.notInList, cause no request.
        List<Ausnahme> liveList = this.ausnahmen.getValue();
        if (liveList != null) {
            List<Ausnahme> listToAdd = ausnahmen.stream()
                .filter(PredicateHelper.notInList(liveList))
                .collect(Collectors.toList());

            List<Ausnahme> listToRemove = liveList.stream()
                .filter(PredicateHelper.notInList(ausnahmen))
                .collect(Collectors.toList());

            // All add requests are issued before any delete request.
            listToAdd.forEach(ausnahme ->
                userDataRepository.addContact(
                    ChangeContactRequest.createChangeRequestFromAusnahme(ausnahme)));

            listToRemove.forEach((ausnahme) ->
                userDataRepository.deleteContact(ausnahme.getId()));
        }
    }

    /**
     * Add an Ausnahme via the Repository
     * @param ausnahme the Ausnahme which will be added
     * @param index not used
     */
    public void add(Ausnahme ausnahme, int index) {
        userDataRepository.addContact(ChangeContactRequest.createChangeRequestFromAusnahme(ausnahme));
    }

    /**
     * @param ausnahmen list of Exceptions which should be added
     */
    public void add(List<Ausnahme> ausnahmen) {
        userDataRepository.addContacts(ausnahmen);
    }

    /**
     * Remove an Exception from the List
     * @param ausnahme the Exception which should be removed
     */
    public void remove(Ausnahme ausnahme) {
        userDataRepository.deleteContact(ausnahme.getId());
    }

    public void add(Ausnahme ausnahme) {
        // The list has no value until the repository emits while observed; the index is passed on
        // but never used.
        add(ausnahme, this.ausnahmen.getValue() == null ? 0 : this.ausnahmen.getValue().size());
    }
}
