/*
 * Fills the display name straight from mConfiguration. It then observes the view model's service
 * numbers and writes both numbers in formatted form whenever they change. Finally it asks the view
 * model for fresh data, which reaches the screen later through that observer.
 */
package de.ixlevio.onenumber2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import de.ixlevio.onenumber2.databinding.ActivityMeineRufnummerBinding;
import de.ixlevio.onenumber2.helpers.PhoneNumber;
import de.ixlevio.onenumber2.ui.MeineRufnummerViewModel;

/**
 * Shows the user's display name and the fixed-line and mobile number of the One Number service.
 */
@AndroidEntryPoint
public class MeineRufnummerActivity extends Hilt_MeineRufnummerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeineRufnummerBinding binding = ActivityMeineRufnummerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));

        // Read once at creation; a later change of the name is not shown until the screen is
        // created again.
        binding.tvAMRCustomerName.setText(mConfiguration.getDisplayName());

        // The view model is scoped to this activity and survives recreation, so its data outlives
        // a rotation while the observer is added again on each create.
        MeineRufnummerViewModel viewModel = new ViewModelProvider(this).get(MeineRufnummerViewModel.class);
        // observe ties delivery to this activity's lifecycle: values arrive only while it is at
        // least started, and the observer is removed when the activity is destroyed.
        viewModel.getServiceNumbers().observe(this, serviceNumbers -> {
            binding.tvAMRFestnetznummer.setText(PhoneNumber.toTelekomFormat(serviceNumbers.getFixedlineNumber()));
            binding.tvAMRMobilfunknummer.setText(PhoneNumber.toTelekomFormat(serviceNumbers.getMobileNumber()));
        });
        // Called after the observer is registered, so the answer reaches it whenever it arrives.
        viewModel.refreshUserData();
    }
}
