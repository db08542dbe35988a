/*
 * Handles two ways in. A launch whose intent carries a data link shows no layout: the path
 * /success continues with getWeb2tTokenWithMsisdnAndStartMainActivity, and any other path returns
 * to FirstTimeActivity with the failed flag and closes this screen. A plain launch lists every
 * stored msisdn as a row; a tap saves that number and then continues the same way as a successful
 * link.
 */
package de.ixlevio.onenumber2.ui.login.msisdnHandling;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import de.ixlevio.onenumber2.FirstTimeActivity;
import de.ixlevio.onenumber2.R;
import de.ixlevio.onenumber2.databinding.ListrowMsisdnBinding;
import de.ixlevio.onenumber2.helpers.PhoneNumber;

/**
 * Lets a user with several mobile numbers pick the one to use. It also receives the links back
 * from the page for adding an msisdn: success continues the login, fail returns to the start.
 */
@AndroidEntryPoint
public class ChooseMsisdnActivity extends Hilt_ChooseMsisdnActivity {

    /**
     * Must match the key FirstTimeActivity reads, or its failure message is not shown.
     */
    private static final String EXTRA_FAILED = "failed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri link = getIntent().getData();
        // Only the link's path is checked, and the scheme, host and query are ignored. Any path
        // other than exactly "/success" counts as failure.
        if (link != null) {
            if ("/success".equals(link.getPath())) {
                getWeb2tTokenWithMsisdnAndStartMainActivity();
            } else {
                startActivity(new Intent(this, FirstTimeActivity.class).putExtra(EXTRA_FAILED, true));
                finish();
            }
            // Returns before setContentView, so following a link never builds the list.
            return;
        }

        setContentView(R.layout.activity_choose_msisdn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LinearLayout llMsisdns = findViewById(R.id.llACMMsisdns);
        // Rows follow the stored order. With no stored numbers the list stays empty.
        for (String msisdn : mConfiguration.getAvailableMSISDNS()) {
            // Passing true attaches each row to the layout at once.
            ListrowMsisdnBinding row = ListrowMsisdnBinding.inflate(getLayoutInflater(), llMsisdns, true);
            row.msisdn.setText(PhoneNumber.toTelekomFormat(msisdn));
            row.getRoot().setOnClickListener(view -> {
                // Saved before continuing, so any code that reads getMsisdn afterwards, such as
                // UserDataRepository's requests, uses this number.
                mConfiguration.setMsisdn(msisdn);
                getWeb2tTokenWithMsisdnAndStartMainActivity();
            });
        }
    }
}
