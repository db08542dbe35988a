package de.ixlevio.onenumber2;

import android.content.Intent;
import android.os.Bundle;

import de.ixlevio.onenumber2.data.FirstTimeViewPagerAdapter;
import de.ixlevio.onenumber2.databinding.ActivityFirstTimeBinding;
import de.ixlevio.onenumber2.ui.login.LoginActivity;

/**
 * The first-time pages. Continue or close marks them as seen and opens the login. A login that
 * failed or was cancelled comes back here with the "failed" extra.
 */
public class FirstTimeActivity extends AbstractOneNumberActivity
{
    private static final String EXTRA_FAILED = "failed";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityFirstTimeBinding binding = ActivityFirstTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.vpAFT.setAdapter(new FirstTimeViewPagerAdapter(this));
        binding.diAFTPageDisplay.setViewPager(binding.vpAFT);
        binding.bAFTContinue.setOnClickListener(view -> startLogin());
        binding.closeFirstTimeButton.setOnClickListener(view -> startLogin());

        if (getIntent().getBooleanExtra(EXTRA_FAILED, false)) {
            showMessage(getString(R.string.loginFailed), binding.getRoot());
        }
    }

    private void startLogin()
    {
        appData.firstTime = false;
        saveAppData();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
