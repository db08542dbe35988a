/*
 * Holds one AppAuth AuthState in memory, loaded lazily from a private preferences file and written
 * back as JSON after each change. Callers read it through getCurrent. The two update methods merge
 * an authorization or token response into that same object and then persist it through replace.
 * getCurrent, replace and saveState lock on the instance.
 */
package de.ixlevio.onenumber2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

/**
 * Keeps AppAuth's AuthState and persists it in shared preferences, so a login survives a restart.
 * The application-wide component hands out one shared instance.
 */
@Module
public class AuthStateManager {
    private static final String TAG = "AuthStateManager";
    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    private final SharedPreferences mPrefs;
    private AuthState mCurrentAuthState;

    /**
     * Scoped as a singleton, so every injection point shares one cached AuthState and one
     * preferences file.
     */
    @Provides
    @Singleton
    static AuthStateManager provideAuthStateManager(@ApplicationContext Context context) {
        return new AuthStateManager(context);
    }

    private AuthStateManager(Context context) {
        mPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Preferences are read only on the first call. Later calls return the cached object itself, so
     * changes a caller makes to it are shared until the next save.
     */
    public synchronized AuthState getCurrent() {
        if (mCurrentAuthState == null) {
            mCurrentAuthState = readState();
        }
        return mCurrentAuthState;
    }

    /**
     * Sets the cached state and writes it at once. It returns the same object so the update
     * methods can hand it straight back.
     */
    public synchronized AuthState replace(AuthState state) {
        mCurrentAuthState = state;
        saveState();
        return state;
    }

    /**
     * The state is updated in place and then saved. Any other holder of the object from getCurrent
     * sees the change too.
     */
    public AuthState updateAfterAuthorization(@Nullable AuthorizationResponse response, @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    public AuthState updateAfterTokenResponse(@Nullable TokenResponse response, @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    public synchronized void saveState() {
        // apply() queues the write in the background and returns at once. getCurrent() loads from
        // preferences first if nothing was cached yet.
        mPrefs.edit().putString(KEY_STATE, getCurrent().jsonSerializeString()).apply();
    }

    private AuthState readState() {
        // A missing key gives null and falls through to a fresh, empty AuthState. So does JSON
        // that cannot be parsed, after the warning is logged.
        String json = mPrefs.getString(KEY_STATE, null);
        if (json != null) {
            try {
                return AuthState.jsonDeserialize(json);
            } catch (JSONException ex) {
                Log.w(TAG, "Stored auth state could not be read, starting afresh", ex);
            }
        }
        return new AuthState();
    }
}
