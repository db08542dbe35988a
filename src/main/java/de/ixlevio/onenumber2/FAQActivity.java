/*
 * Sets up the FAQ screen with a toolbar and an up button, then binds an expandable list to an
 * adapter. The adapter supplies all questions and answers and handles expanding them.
 */
package de.ixlevio.onenumber2;

import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.ixlevio.onenumber2.data.FaqExpandableListViewAdapter;

/**
 * Frequently asked questions; a tap on a question shows its answer.
 */
public class FAQActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.onenumber_back, getApplication().getTheme()));

        ExpandableListView elvFaq = findViewById(R.id.elvAFAQ);
        // The activity is passed as the context the adapter works with. The activity itself holds
        // no FAQ data.
        elvFaq.setAdapter(new FaqExpandableListViewAdapter(this));
    }
}
