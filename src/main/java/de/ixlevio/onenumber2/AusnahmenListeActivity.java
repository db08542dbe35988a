/*
 * Lists exception entries (Ausnahme) held by a shared ViewModel and lets the user add numbers from
 * the contact book or remove entries, with an undo snackbar after a removal. Adding runs as a
 * chain: a button checks READ_CONTACTS and opens the contact picker, and handleKontaktReceived
 * reads the picked contact's numbers, marks those already listed and drops duplicates.
 * RufnummerHinzufuegenActivity then lets the user check or uncheck numbers, and
 * handleRufnummerChecked applies the result. Numbers are always compared after
 * PhoneNumber.toTelekomFormat, and each change to the list is followed by saveAppData. An adapter
 * data observer keeps the count text and the empty-state views in step with the list.
 */
package de.ixlevio.onenumber2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.AndroidEntryPoint;

import de.ixlevio.onenumber2.data.Ausnahme;
import de.ixlevio.onenumber2.data.AusnahmeListViewModel;
import de.ixlevio.onenumber2.data.AusnahmeRVAdapter;
import de.ixlevio.onenumber2.data.Kontakt;
import de.ixlevio.onenumber2.data.KontaktRufnummer;
import de.ixlevio.onenumber2.helpers.PhoneNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@AndroidEntryPoint
public class AusnahmenListeActivity extends Hilt_AusnahmenListeActivity {
    /**
     * Request codes route the permission result and the two activity results back to the step that
     * started them.
     */
    private static final int CONTACT_PERMISSION_CODE = 1;
    private static final int CONTACT_PICK_CODE = 2;
    private static final int RUFNUMMER_HINZUFUEGEN_RESULT_CODE = 3;

    private ConstraintLayout keineKontakteContainer;
    private CoordinatorLayout layout;
    private TextView tvAnzahlAusnahmen;
    private RecyclerView rvAusnahmen;
    private TextView tvKontakteImportieren, tvNothingImported;
    private FloatingActionButton btnAddAusnahme;

    private AusnahmeListViewModel ausnahmeRvViewModel;
    private AusnahmeRVAdapter ausnahmeRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ausnahmen_liste);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));

        // UI
        layout = findViewById(R.id.clAAL);
        tvAnzahlAusnahmen = findViewById(R.id.tvAALAnzahlAusnahmen);
        rvAusnahmen = findViewById(R.id.lvAALAusnahmen);
        keineKontakteContainer = findViewById(R.id.keineKontakteLayout);
        tvNothingImported = findViewById(R.id.tvAALStaticNothingImported);
        tvKontakteImportieren = findViewById(R.id.tvAALKontakeImportieren);
        tvKontakteImportieren.setOnClickListener(view -> requestOpenContactBook());
        btnAddAusnahme = findViewById(R.id.bAALAddAusnahme);

        // The lambda reads ausnahmeRvViewModel only when an item is removed, by which time the
        // field below has been assigned. Removal updates the ViewModel, offers undo at the same
        // position, and then persists.
        ausnahmeRvAdapter = new AusnahmeRVAdapter().setRemoveAction((ausnahme, position) -> {
            ausnahmeRvViewModel.remove(ausnahme);
            showRemoveMessage(position, ausnahme);
			saveAppData();
        });

        // ViewModel
        ausnahmeRvViewModel = new ViewModelProvider(AusnahmenListeActivity.this).get(AusnahmeListViewModel.class);

        // submitList hands each new list to the adapter; the data observer registered below reacts
        // to the changes that follow.
        ausnahmeRvViewModel.getAusnahmen().observe(this, ausnahmeList -> ausnahmeRvAdapter.submitList(ausnahmeList));

        // Failed add results are shown only while online; when offline, the isOnline observer
        // already shows its own message instead.
        ausnahmeRvViewModel.getResultLiveData().observe(this, resultAddEntry -> {
            if(!resultAddEntry.getResult().isSucceeded()){
                if(Boolean.TRUE.equals(ausnahmeRvViewModel.isOnline().getValue())){
                    showMessage(resultAddEntry.toReadableText(), layout);
                }
            }
        });

        ausnahmeRvViewModel.isOnline().observe(this, isOnline -> {
            if(!isOnline){
                showMessage("Der Service ist derzeit nicht verfügbar. Bitte prüfen sie ihre Internetverbindung.", layout);
            }
        });

        ausnahmeRvAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateText();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                updateText();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateText();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateText();
            }

            // Reads the count from the ViewModel's current value, not from the adapter. A null
            // value leaves the text and views unchanged.
            private void updateText() {
                if(ausnahmeRvViewModel.getAusnahmen().getValue() != null){
                    // Example: 0 entries give "0 Kontakte" and show the empty-state views, 1 gives
                    // "1 Kontakt", and 5 give "5 Kontakte"; both non-empty cases hide the empty
                    // state.
                    if(ausnahmeRvViewModel.getAusnahmen().getValue().size() == 0){
                        tvAnzahlAusnahmen.setText("0 Kontakte");

                        showAdditionalComponents(true);
                    }else if(ausnahmeRvViewModel.getAusnahmen().getValue().size() == 1){
                        tvAnzahlAusnahmen.setText("1 Kontakt");
                        showAdditionalComponents(false);
                    }else{
                        tvAnzahlAusnahmen.setText(String.valueOf(ausnahmeRvViewModel.getAusnahmen().getValue().size()) +" Kontakte");
                        showAdditionalComponents(false);
                    }
                }
            }
        });

        rvAusnahmen.setAdapter(ausnahmeRvAdapter);
        rvAusnahmen.addItemDecoration(new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL));

        btnAddAusnahme.setOnClickListener(view -> requestOpenContactBook());
    }

    /**
     * Function to show components dependable on the list size of Ausnahme entries.
     *
     * @param isListEmpty
     */
    private void showAdditionalComponents(boolean isListEmpty) {
        // INVISIBLE keeps the views' space in the layout. While the list is empty the add button
        // is hidden, because the import link starts the same contact picker.
        if (isListEmpty) {
            tvNothingImported.setVisibility(View.VISIBLE);
            tvKontakteImportieren.setVisibility(View.VISIBLE);
            keineKontakteContainer.setVisibility(View.VISIBLE);

            btnAddAusnahme.setVisibility(View.INVISIBLE);
        } else {
            tvNothingImported.setVisibility(View.INVISIBLE);
            tvKontakteImportieren.setVisibility(View.INVISIBLE);
            keineKontakteContainer.setVisibility(View.INVISIBLE);

            btnAddAusnahme.setVisibility(View.VISIBLE);
        }
    }

    //#region Kontakt realted functions

    private void requestOpenContactBook() {
        //check contact permission
        if (checkContactPermission()) {
            //already allowed
            showKontaktBook();
        } else {
            //not allowed, request
            requestContactPermission();
        }

    }

    private boolean checkContactPermission() {

        return ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestContactPermission() {

        String[] permission = {Manifest.permission.READ_CONTACTS};
        // The answer arrives in onRequestPermissionsResult under CONTACT_PERMISSION_CODE, which
        // opens the picker only if access was granted.
        ActivityCompat.requestPermissions(this, permission,
                CONTACT_PERMISSION_CODE);
    }

    private void showKontaktBook() {
        // The picker returns the URI of the chosen contact in the result intent, which
        // handleKontaktReceived queries.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, CONTACT_PICK_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //handle permission result
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CONTACT_PERMISSION_CODE: {
                //allowed
                // An interrupted request comes back with no results and counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showKontaktBook();
                } else {
                    showMessage("permission denied", layout);
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //handle contact pick result
        if (resultCode == RESULT_OK) {
            if (requestCode == CONTACT_PICK_CODE) {
                handleKontaktReceived(data);
            }else if(requestCode == RUFNUMMER_HINZUFUEGEN_RESULT_CODE){
                handleRufnummerChecked(data);
            }
        }
    }

    private void handleRufnummerChecked(Intent data){
        // The same Kontakt sent out as "SelectedKontakt" comes back under this key, with each
        // number's checked flag set by the user.
        Kontakt kontakt = data.getParcelableExtra("ModifiedKontakt");

        List<Ausnahme> addAusnahmeList = new ArrayList<>();

        // Matching uses the normalized number under any name, as the preselection does. An unchecked
        // number that is already listed is removed. A checked number that is already listed is not
        // added again. A checked number that is not listed is collected for adding.
        for(KontaktRufnummer selectedRufnummer: kontakt.getRufnummerList()){
            // The flag stays true only for a checked number that no listed entry matches. Example:
            // checked and not listed means it is added; checked and listed means it is skipped;
            // unchecked and listed means the entry is removed.
            boolean alreadySelected = selectedRufnummer.isChecked();
            for(Ausnahme ausnahme: ausnahmeRvViewModel.getAusnahmen().getValue()){
                boolean listed = PhoneNumber.toTelekomFormat(selectedRufnummer.getRufnummer()).equals(PhoneNumber.toTelekomFormat(ausnahme.getNumber()));
                if(!selectedRufnummer.isChecked() && listed){
                    //remove from list
                    ausnahmeRvViewModel.remove(ausnahme);
                }else if(alreadySelected && listed){
                   alreadySelected = false;
                }
            }

            if(alreadySelected){
                // The raw number, not its normalized form, is stored in both number arguments,
                // together with the contact's name and the number's type label.
                addAusnahmeList.add(new Ausnahme(kontakt.getName(), selectedRufnummer.getType(), selectedRufnummer.getRufnummer(), selectedRufnummer.getRufnummer()));
            }
        }

        // New entries are added as one batch after the loop, so the matching above only sees
        // entries that existed before this result.
        ausnahmeRvViewModel.add(addAusnahmeList);

        saveAppData();
    }

    private void handleKontaktReceived(Intent data) {
        // get returned contact
        String contactId;
        String phoneNo;
        Kontakt returnedKontakt = new Kontakt();

        Uri contactData = data.getData();
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
        // If the cursor is empty, the Kontakt keeps no numbers and the check at the end does not
        // open the selection screen.
        if (cursor.moveToFirst()) {
            // get contact id
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            returnedKontakt.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));

            // get contact phone
            int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER is 1 or 0. Only 1 leads to the phone query; for 0 a message says
            // the contact has no numbers.
            if (hasPhoneNumber == 1) {
                // contact has at least one phone number
                Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                // add phone
                while (phoneCursor.moveToNext()) {
                    phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    // getTypeLabel turns the type code into a localized label and uses "sonstige"
                    // as the label for the custom type.
                    String typ = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                            getApplicationContext().getResources(),
                            phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)), "sonstige");
                    // Each number is pre-checked if its normalized form is already listed, so the
                    // next screen shows the current selection.
                    returnedKontakt.getRufnummerList().add(new KontaktRufnummer(typ, phoneNo, isRufnummerAlreadySelected(returnedKontakt.getName(), phoneNo)));

                }
                phoneCursor.close();



                // remove duplicates
                final Map<String, Boolean> seen = new ConcurrentHashMap<>();
                final List<KontaktRufnummer> uniqueRufnummern = returnedKontakt.getRufnummerList()
                        .stream()
                        .filter(n -> seen.putIfAbsent(PhoneNumber.toTelekomFormat(n.getRufnummer().trim().replace(" ", "")), true) == null)
                        .collect(Collectors.toList());
                // The contact's own list is cleared and refilled in place, so the Kontakt passed
                // on below carries only the unique numbers.
                returnedKontakt.getRufnummerList().clear();
                returnedKontakt.getRufnummerList().addAll(uniqueRufnummern);

            } else if (hasPhoneNumber == 0) {
                showMessage("Der Ausgewählt Kontakt enthält keine Rufnummern", layout);
            }
        }
        cursor.close();

        // The selection screen opens only if at least one number was read.
        if(returnedKontakt.getRufnummerList().size() > 0){
           startRufnummerHinzufuegenActivity(returnedKontakt);
        }


    }

    /**
     * Matching compares normalized numbers only and ignores the contact name, so a number listed
     * under another name counts as selected. It returns false while the list value is null.
     */
    private boolean isRufnummerAlreadySelected(String contactName, String rufnummer){
        if(ausnahmeRvViewModel.getAusnahmen().getValue() != null){
            for(Ausnahme entry: ausnahmeRvViewModel.getAusnahmen().getValue()){
                if(PhoneNumber.toTelekomFormat(entry.getNumber()).equals(PhoneNumber.toTelekomFormat(rufnummer))){
                    return true;
                }

            }
        }

        return false;
    }

    //#endregion Kontakt realted functions


    private void startRufnummerHinzufuegenActivity(Kontakt selectedKontakt){
        Intent intent = new Intent(getBaseContext(), RufnummerHinzufuegenActivity.class);
        // The Kontakt travels as a parcelable extra and comes back under "ModifiedKontakt" with
        // RUFNUMMER_HINZUFUEGEN_RESULT_CODE.
        intent.putExtra("SelectedKontakt", selectedKontakt);
        startActivityForResult(intent, RUFNUMMER_HINZUFUEGEN_RESULT_CODE);
    }

    /**
     * @param index position of Ausnahme object to be deleted
     */
    public void showRemoveMessage(int index, Ausnahme ausnahme) {
        // Undo puts the entry back at its old index and saves again, so the stored data matches
        // the list after both the removal and the undo.
        final Snackbar snackbar = Snackbar.make(layout, R.string.rufnummerEntfernt, Snackbar.LENGTH_LONG).setAction("Rückgängig", view -> {
            ausnahmeRvViewModel.add(ausnahme,index);
			saveAppData();
			Snackbar undoneSnackbar = Snackbar.make(layout, "Rückgängig erfolgreich", Snackbar.LENGTH_SHORT);
            applyTextStyle(undoneSnackbar);
            undoneSnackbar.show();
        });
        snackbar.setActionTextColor(Color.RED);
        applyTextStyle(snackbar);
        snackbar.show();
    }
}
