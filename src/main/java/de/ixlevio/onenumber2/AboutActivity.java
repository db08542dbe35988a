/*
 * Sets up a static about screen: it inflates the layout, installs the layout's toolbar as the
 * action bar and replaces the default up arrow with the app's own back drawable.
 */
package de.ixlevio.onenumber2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * About One Number, with the requirements listed by AboutVorraussetzungenFragment.
 */
public class AboutActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() here returns the toolbar installed on the line above, so these two
        // calls must stay after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));
    }
}
