/*
 * Shows the provider's address screen through view binding: it inflates the layout, installs its
 * toolbar as the action bar and sets the app's back drawable on the up button.
 */
package de.ixlevio.onenumber2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.ixlevio.onenumber2.databinding.ActivityImpressumBinding;

/**
 * The provider's address.
 */
public class ImpressumActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityImpressumBinding binding = ActivityImpressumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding exposes the layout's toolbar directly, so no lookup by id is needed.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));
    }
}
