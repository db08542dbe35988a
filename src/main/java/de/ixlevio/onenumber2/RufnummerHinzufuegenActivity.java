/*
 * Lets the user check phone numbers of one contact that arrives as the "SelectedKontakt" intent
 * extra. The list adapter is handed that contact's number list and calls back on every selection
 * change, and the "add all" link checks every number at once. Both paths end in
 * ausnahmenSelectionChanged. That method shows or hides the link depending on whether all numbers
 * are checked, and stores the whole contact as the "ModifiedKontakt" result. If nothing is
 * changed, setResult is never called and the caller gets the default RESULT_CANCELED.
 */
package de.ixlevio.onenumber2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.ixlevio.onenumber2.data.Kontakt;
import de.ixlevio.onenumber2.data.KontaktRufnummer;
import de.ixlevio.onenumber2.data.RufnummerLVAdapter;

/**
 * Activity zum Auswählen von Rufnummern für Ausnahmen.
 */
public class RufnummerHinzufuegenActivity extends AppCompatActivity
{
    private TextView tvKontaktName, tvAddAlleRufnummern;
    private ListView lvRufnummern;
    private RufnummerLVAdapter rufnummerLVAdapter;
    /**
     * The contact whose KontaktRufnummer check flags are read and changed; it is sent back as the
     * result.
     */
    private Kontakt kontakt;

    //=========================================================================================
    // onCreate
    //=========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rufnummer_hinzufuegen);

        //-------------------------------------------------------------------------------------
        // Toolbar
        //-------------------------------------------------------------------------------------
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));

        //-------------------------------------------------------------------------------------
        // Find all View
        //-------------------------------------------------------------------------------------
        tvKontaktName=findViewById(R.id.tvARHKontaktName);
        lvRufnummern=findViewById(R.id.lvARHKontaktRufnummern);
        tvAddAlleRufnummern=findViewById(R.id.tvARHAddAllNumber);

        //-------------------------------------------------------------------------------------
        // Get Kontakt from Intent and set data
        //-------------------------------------------------------------------------------------
        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is missing, and the next line would then
        // throw, so callers must always supply "SelectedKontakt".
        kontakt = intent.getParcelableExtra("SelectedKontakt");
        tvKontaktName.setText(kontakt.getName());

        //-------------------------------------------------------------------------------------
        // Initialize List RufnummerLVAdapter
        //-------------------------------------------------------------------------------------
        rufnummerLVAdapter = new RufnummerLVAdapter(this, R.layout.listrow_rufnummer, kontakt.getRufnummerList(), new RufnummerLVAdapter.SelectionChangedAction()
        {
            @Override
            public void selectionChanged()
            {
                // Every selection change in the adapter refreshes the link visibility and the
                // activity result.
                ausnahmenSelectionChanged();
            }
        });

        lvRufnummern.setAdapter(rufnummerLVAdapter);

        //-------------------------------------------------------------------------------------
        // Set callback for tvAddAlleRufnummern
        //-------------------------------------------------------------------------------------
        tvAddAlleRufnummern.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                fuegeAlleRufnummernHinzu();
            }
        });

        //-------------------------------------------------------------------------------------
        // Check show/Hide tvAddAlleRufnummern
        //-------------------------------------------------------------------------------------
        if (IsAllKontakteChecked()) tvAddAlleRufnummern.setVisibility(View.INVISIBLE);
        else tvAddAlleRufnummern.setVisibility(View.VISIBLE);
    }

    //=========================================================================================
    // fuegeAlleRufnummernHinzu (Callback für tvAddAlleRufnummern)
    //=========================================================================================
    private void fuegeAlleRufnummernHinzu()
    {
        // Sets the flags directly on the model, outside the adapter, so the rows must be redrawn
        // afterwards.
        for (KontaktRufnummer k : kontakt.getRufnummerList()) k.setChecked(true);
        // Without this, the visible checkboxes would keep their old state until the rows are
        // rebound.
        rufnummerLVAdapter.notifyDataSetChanged();
        // Called explicitly so the link hides and the result is stored just as after a single
        // selection.
        ausnahmenSelectionChanged();
    }

    //=========================================================================================
    // ausnahmenSelectionChanged
    //=========================================================================================
    private void ausnahmenSelectionChanged()
    {
        Intent intent = new Intent().putExtra("ModifiedKontakt",kontakt);
        // The visibility is recomputed on each change; unchecking one number after "add all" makes
        // the link visible again.
        if (IsAllKontakteChecked()) tvAddAlleRufnummern.setVisibility(View.INVISIBLE);
        else tvAddAlleRufnummern.setVisibility(View.VISIBLE);
        // setResult only records the result until the activity finishes, so repeated calls replace
        // each other and the last change wins.
        setResult(RESULT_OK, intent);
    }

    //=========================================================================================
    // IsAllKontakteChecked
    //=========================================================================================
    private boolean IsAllKontakteChecked()
    {
        // allMatch returns true on an empty list, so a contact without numbers hides the "add all"
        // link from the start.
        return kontakt.getRufnummerList().stream().allMatch(x -> x.isChecked());
    }

} // class RufnummerHinzufuegenActivity
