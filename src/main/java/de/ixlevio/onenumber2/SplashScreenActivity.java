package de.ixlevio.onenumber2;

import android.content.Intent;
import android.os.Bundle;

import de.ixlevio.onenumber2.ui.login.LoginActivity;

/** This is the activity that shows the splash screen layout and then
 * forwards either to the first-time setup or to the login.
 */
public class SplashScreenActivity extends AbstractOneNumberActivity
{
    //=============================================================================
    // onCreate (required by AppCompatActivity)
    //=============================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        //-------------------------------------------------------------------------
        // Standard dispatching
        //-------------------------------------------------------------------------
        super.onCreate(savedInstanceState);
        // appData comes from AbstractOneNumberActivity and must be available once super.onCreate
        // returns. Its firstTime flag chooses FirstTimeActivity or LoginActivity.
        setContentView(R.layout.activity_splash);

        //-------------------------------------------------------------------------
        // Determine target activity.
        //-------------------------------------------------------------------------
        Class activity = appData.firstTime ? FirstTimeActivity.class
                                           : LoginActivity.class;

        //-------------------------------------------------------------------------
        // Start target Activity --> Remove SplashActivity
        //-------------------------------------------------------------------------
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from the target screen
        // does not show it again.
        finish();
    }


} // SplashScreen Activity
