/*
 * Shows the privacy statement screen: it inflates the layout, installs the layout's toolbar as the
 * action bar and sets the app's back drawable as the up indicator.
 */
package de.ixlevio.onenumber2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The privacy statement.
 */
public class DatenschutzActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datenschutz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This relies on the toolbar set on the line above being the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));
    }
}
