/*
 * Service screen for One Number. It shows whether the service is on, which number is active and
 * how many exceptions exist, with a menu of info pages and logout. onCreate binds the views and
 * observes OneNumberViewModel's LiveData, so repository updates redraw the screen, while the
 * switch sends user changes back through the view model. User data is refreshed in onStart when
 * authorized and again in every onResume. Logout resets the auth state held by mStateManager and
 * restarts at the login screen.
 */
package de.ixlevio.onenumber2.ui.OneNumber;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuCompat;
import androidx.lifecycle.ViewModelProvider;

import de.ixlevio.onenumber2.AboutActivity;
import de.ixlevio.onenumber2.AusnahmenListeActivity;
import de.ixlevio.onenumber2.DatenschutzActivity;
import de.ixlevio.onenumber2.FAQActivity;
import de.ixlevio.onenumber2.ImpressumActivity;
import de.ixlevio.onenumber2.MeineRufnummerActivity;
import de.ixlevio.onenumber2.R;
import de.ixlevio.onenumber2.clients.OneNumber.UserState;
import de.ixlevio.onenumber2.clients.UserData.Result;
import de.ixlevio.onenumber2.clients.UserData.ServiceNumbers;
import de.ixlevio.onenumber2.helpers.PhoneNumber;
import de.ixlevio.onenumber2.ui.login.LoginActivity;

import net.openid.appauth.AuthState;

/**
 * Service Seite für One Number
 */
public class OneNumberActivity extends Hilt_OneNumberActivity {

    private SwitchCompat activationSwitch;
    private ImageView ivLogo;
    private TextView tvActiveNumber;
    private TextView tvAnzahlAusnahmen;
    private TextView tvOn;
    private TextView tvOff;
    private ConstraintLayout hasOneNumberContainer;
    private ConstraintLayout hasNotOneNumberContainer;
    private View oneNumberActivityContainer;
    /**
     * Obtained from ViewModelProvider in onCreate; every observer and lifecycle method below
     * relies on it.
     */
    protected OneNumberViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_number);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();

        ivLogo = findViewById(R.id.ivAONLogo);
        tvActiveNumber = findViewById(R.id.tvAONActivNumber);
        tvAnzahlAusnahmen = findViewById(R.id.tvAONAnzahl);
        activationSwitch = findViewById(R.id.swAONOnOff);
        tvOn = findViewById(R.id.tvAONOn);
        tvOff = findViewById(R.id.tvAONOff);
        hasOneNumberContainer = findViewById(R.id.hasOneNumberContainer);
        hasNotOneNumberContainer = findViewById(R.id.hasNotOneNumberContainer);
        oneNumberActivityContainer = findViewById(R.id.onenumberActivityContainer);
        AppCompatButton oneNumberNotAvailbleExitButton = findViewById(R.id.oneNumber_not_availble_exit_button);
        // Zuerst das Viewmodel holen
        viewModel = new ViewModelProvider(this).get(OneNumberViewModel.class);

        //Beobachte den Switch für One Number und aktuallisiere bei bedarf
        activationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed tells a user tap apart from the setChecked call in oneNumberStatusChange;
            // without it, each state update from the repository would be sent back as a new
            // setOneNumberState request.
            if (buttonView.isPressed()) {
                viewModel.setOneNumberState(isChecked);
            }
        });

        // getOneNumberState maps null data or a missing state to off, so the switch and labels
        // show off in that case.
        viewModel.getOneNumberState().observe(this, userState -> oneNumberStatusChange(userState.equals(UserState.on)));

        ConstraintLayout clA = findViewById(R.id.clA);
        clA.setOnClickListener(v ->
                startActivity(new Intent(this, AusnahmenListeActivity.class)));
        // On each user data update, redraws the exception count and the active number: the
        // fixed-line number while the service is on, the mobile number while it is off.
        viewModel.getUserData().observe(this, userData -> {
            if (userData != null) {
                // A missing contacts list counts as zero exceptions.
                tvAnzahlAusnahmen.setText(String.format(getString(R.string.activityOneNumberAusnahmenListeTitle),
                        userData.getContacts() != null ? userData.getContacts().size() : 0));
                // Prüfe ob userData für One Number vorhanden ist
                if (userData.getServices() != null && userData.getServices().getOnenumber() != null
                        && userData.getServices().getOnenumber().getUserState() != null
                        && userData.getNumbersOneNumberService() != null) {
                    // Reads the state directly from the data; the null checks above guard this
                    // chain, and when any link is missing the number text keeps its previous
                    // value.
                    boolean oneNumberState = userData.getServices().getOnenumber().getUserState().equals(UserState.on);
                    ServiceNumbers numbersOneNumberService = userData.getNumbersOneNumberService();
                    String numberToDisplay = oneNumberState ? numbersOneNumberService.getFixedlineNumber() : numbersOneNumberService.getMobileNumber();
                    tvActiveNumber.setText(PhoneNumber.toTelekomFormat(numberToDisplay));
                }
            }
        });

        // Exactly one of the two containers is visible: the service view when the user has One
        // Number, otherwise the not-available view with its exit button.
        viewModel.userHasOneNumber().observe(this, haveService -> {
            hasOneNumberContainer.setVisibility(haveService ? View.VISIBLE : View.GONE);
            hasNotOneNumberContainer.setVisibility(haveService ? View.GONE : View.VISIBLE);
        });
        viewModel.isOnline().observe(this, isOnline -> {
            if (!isOnline) {
                showMessage("Der Service ist derzeit nicht verfügbar. Bitte prüfen sie ihre Internetverbindung.");
            }
        });
        // Errors are shown only while online and while the user has the service;
        // Boolean.TRUE.equals treats a value not yet set as false. A readable text equal to
        // MOBILENUMBER_FAILED is suppressed.
        viewModel.getResultLiveData().observe(this, result -> {
            if (!result.getResult().isSucceeded() && Boolean.TRUE.equals(viewModel.isOnline().getValue()) && Boolean.TRUE.equals(viewModel.userHasOneNumber().getValue())) {
                String text = result.toReadableText();
                if (!text.equals(Result.ErrorMessages.MOBILENUMBER_FAILED)) {
                    showMessage(text);
                }
            }
        });
        oneNumberNotAvailbleExitButton.setOnClickListener(e->logout());
    }

    /**
     * Anchors the message to the root container through the base class overload.
     */
    public void showMessage(String message){
        super.showMessage(message, oneNumberActivityContainer);
    }

    /**
     * Redraws the exception count from the view model's current user data, without waiting for an
     * observer update.
     */
    private void anzahlAusnahmenChanged() {
        tvAnzahlAusnahmen.setText(String.format(getString(R.string.activityOneNumberAusnahmenListeTitle), getAnzahlAusnahmen()));
    }

    /**
     * Returns 0 when no user data is loaded yet or it has no contacts list.
     */
    private int getAnzahlAusnahmen() {
        if (viewModel.getUserData().getValue() != null && viewModel.getUserData().getValue().getContacts() != null)
            return viewModel.getUserData().getValue().getContacts().size();
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Wenn der User authentifiziert ist
        if (this.mStateManager.getCurrent().isAuthorized()) {
            viewModel.refreshUserData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Disposes the auth service and removes the whole task, so back leaves the app.
        this.mAuthService.dispose();
        this.finishAndRemoveTask();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuCompat.setGroupDividerEnabled(menu, true);
        getMenuInflater().inflate(R.menu.onenumber_menu, menu);
        final MenuItem logoutItem = menu.findItem(R.id.logout);
        final MenuItem datenschutzItem = menu.findItem(R.id.datenschutz);
        final MenuItem impressumItem = menu.findItem(R.id.impressum);
        final MenuItem aboutItem = menu.findItem(R.id.about);
        final MenuItem faqItem = menu.findItem(R.id.faq);
        final MenuItem eigeneRufnummer = menu.findItem(R.id.eigene_rufnummer);

        logoutItem.setOnMenuItemClickListener(item -> logout());
        datenschutzItem.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, DatenschutzActivity.class));
            return true;
        });
        impressumItem.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, ImpressumActivity.class));
            return true;
        });
        aboutItem.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        });
        faqItem.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, FAQActivity.class));
            return true;
        });
        eigeneRufnummer.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, MeineRufnummerActivity.class));
            return true;
        });
        return true;
    }

    /**
     * Drops tokens and authorization results: the new AuthState keeps only the service
     * configuration and, when present, the last registration response. Returns true so the menu
     * click counts as handled.
     */
    private boolean logout() {
        // wipe current AuthState
        final AuthState lastState = this.mStateManager.getCurrent();
        final AuthState freshState = new AuthState(lastState.getAuthorizationServiceConfiguration());
        if (lastState.getLastRegistrationResponse() != null) {
            freshState.update(lastState.getLastRegistrationResponse());
        }
        this.mStateManager.replace(freshState);
        Intent login = new Intent(OneNumberActivity.this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK starts login as a fresh task root; together with
        // finishAndRemoveTask, no One Number screen stays reachable through back.
        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(login);
        this.finishAndRemoveTask();
        return true;
    }

    /**
     * Applies one on/off state to the labels, logo, number colour and switch; setChecked fires the
     * switch listener, which ignores it because the switch is not pressed.
     */
    private void oneNumberStatusChange(boolean oneNumberEnabled) {
        tvOn.setVisibility(oneNumberEnabled ? View.VISIBLE : View.INVISIBLE);
        tvOff.setVisibility(oneNumberEnabled ? View.INVISIBLE : View.VISIBLE);
        ivLogo.setImageResource(oneNumberEnabled ? R.drawable.onenumber_enabled : R.drawable.onenumber_disabled);
        tvActiveNumber.setTextColor(getResources().getColor(oneNumberEnabled ? R.color.magenta_red : R.color.onenumber_inactive, getTheme()));
        activationSwitch.setChecked(oneNumberEnabled);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is drawn first from the data already held and is updated again once the
        // refresh delivers new user data.
        loadAppData();
        //Ausnahme liste aktualisieren
        anzahlAusnahmenChanged();
        // Benutzerdaten neu laden
        viewModel.refreshUserData();
    }


}
