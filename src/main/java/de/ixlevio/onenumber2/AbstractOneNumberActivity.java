/*
 * Base activity for screens that share persisted app data, an injected auth state manager, the app
 * configuration, an AppAuth AuthorizationService and a single-thread executor. onCreate loads
 * appData from private SharedPreferences, where it is stored as one Gson JSON string, and creates
 * the executor and the service. onStart replaces the executor if it has been shut down, and
 * onDestroy saves the auth state, disposes the service and stops the executor. Subclasses change
 * appData and call saveAppData to write it back. They use showMessage or applyTextStyle to show
 * snackbars in the app's style.
 */
package de.ixlevio.onenumber2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import de.ixlevio.onenumber2.data.OneNumberAppData;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import net.openid.appauth.AuthorizationService;

@AndroidEntryPoint
public class AbstractOneNumberActivity extends Hilt_AbstractOneNumberActivity{
    /**
     * Entry key inside the preferences file named by KEY_STORE; saveAppData and loadAppData must
     * use the same pair.
     */
    private static final String KEY_APPDATA = "ONENUMBER_KEY_APPDATA";
    private static final String KEY_STORE = "ONENUMBER__KEY_STORE";

    @Inject
    protected AuthStateManager mStateManager;

    protected Configuration mConfiguration;

    // Service for authentication and authorization
    protected AuthorizationService mAuthService;

    /**
     * After onCreate this is never null, because loadAppData falls back to a new default object.
     */
    protected OneNumberAppData appData;

    /**
     * A shut-down ExecutorService rejects new tasks, so onStart replaces this field once
     * shutdownNow has run.
     */
    ExecutorService mExecutor;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadAppData();
        mExecutor = Executors.newSingleThreadExecutor();
        mConfiguration = Configuration.getInstance(this);
        mAuthService = new AuthorizationService(this);



    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mExecutor.isShutdown()) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //Automatic saving bundle information of the activity
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The auth state is saved before the service is disposed. shutdownNow interrupts a running
        // task and drops any queued ones.
        mStateManager.saveState();
        mAuthService.dispose();
        mExecutor.shutdownNow();
    }




    /**
     * save/load local data
     */
    protected void saveAppData(){
        SharedPreferences keyValueStore = getSharedPreferences(KEY_STORE, MODE_PRIVATE);
        SharedPreferences.Editor editor = keyValueStore.edit();
        // Each call serializes the whole appData object and overwrites the previous string;
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        final String json = new Gson().toJson(appData);
        Log.d("JSON test", json);
        editor.putString(KEY_APPDATA, json);
        editor.apply();
    }

    protected void loadAppData(){
        SharedPreferences keyValueStore = getSharedPreferences(KEY_STORE, MODE_PRIVATE);
        String json = keyValueStore.getString(KEY_APPDATA, null);
        Type appDataType = new TypeToken<OneNumberAppData>(){}.getType();
        // When nothing has been saved yet, json is null and Gson returns null, so the check below
        // puts a fresh OneNumberAppData in its place.
        appData = new Gson().fromJson(json, appDataType);
        if(appData == null){
            appData = new OneNumberAppData();
        }
    }

    /**
     * Functions for changing textstyle and displaying messages
     *
     */
    public void showMessage(String message, View view){
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        applyTextStyle(snackbar);
        snackbar.show();
    }

    protected void applyTextStyle(Snackbar snackbar){
        // Change color
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.onenumber_text_black,getTheme()));
        // Change text style
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        // Lets messages of up to ten lines show in full, such as the readable result texts passed
        // in by subclasses.
        textView.setMaxLines(10);
        Typeface font = ResourcesCompat.getFont(getApplicationContext(), R.font.tele_neo_office_medium);
        textView.setTypeface(font);
    }


}
