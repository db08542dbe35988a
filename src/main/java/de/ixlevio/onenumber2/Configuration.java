/*
 * Reads res/raw/auth_config.json once per instance, keeps both its raw text and the parsed object,
 * and exposes its fields as strings or parsed Uris. It also reads and writes a private "config"
 * preferences file holding the last accepted config text, the chosen msisdn, the comma-joined list
 * of known msisdns and the display name. getInstance caches one instance per application context
 * behind a weak reference, and the Hilt provider goes through it. A missing or malformed config
 * file makes construction fail with IllegalStateException.
 */
package de.ixlevio.onenumber2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings from res/raw/auth_config.json (sign-in endpoints, client, backend address)
 * and the user's msisdns and display name, which are kept in shared preferences so that they
 * survive a restart.
 */
@Module
public final class Configuration {
    private static final String PREFS_NAME = "config";
    private static final String KEY_LAST_CONFIG = "lastConfig";
    private static final String KEY_MSISDN = "msisdn";
    private static final String KEY_MSISDNS = "msisdns";
    private static final String KEY_DISPLAY_NAME = "displayName";

    /**
     * Weak, so the instance can be collected once nobody holds it. getInstance then builds a new
     * one and reads the raw file again.
     */
    private static WeakReference<Configuration> sInstance = new WeakReference<>(null);

    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final String mConfigJson;
    private final JSONObject mConfig;

    public static Configuration getInstance(Context context) {
        Configuration config = sInstance.get();
        // Compared by identity: an instance built for a different application context is replaced
        // rather than reused.
        if (config == null || config.mContext != context.getApplicationContext()) {
            // Only the application context is stored, never the caller's activity, so the cached
            // instance does not keep an activity alive.
            config = new Configuration(context.getApplicationContext());
            sInstance = new WeakReference<>(config);
        }
        return config;
    }

    @Provides
    static Configuration provideConfiguration(@ApplicationContext Context context) {
        return getInstance(context);
    }

    private Configuration(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try (InputStream in = context.getResources().openRawResource(R.raw.auth_config)) {
            // The raw text is kept alongside the parsed object because hasConfigurationChanged
            // compares exact text; any edit to the file, even whitespace, counts as a change.
            mConfigJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            mConfig = new JSONObject(mConfigJson);
        } catch (IOException | JSONException ex) {
            throw new IllegalStateException("res/raw/auth_config.json could not be read", ex);
        }
    }

    private String get(String key) {
        // optString yields an empty string for a missing key, so the getters never get null or an
        // exception from here.
        return mConfig.optString(key);
    }

    public Uri getAuthEndpointUri() { return Uri.parse(get("authorization_endpoint_uri")); }
    public Uri getTokenEndpointUri() { return Uri.parse(get("token_endpoint_uri")); }
    public Uri getAddMsisdnUri() { return Uri.parse(get("add_msisdn_uri")); }
    public String getBackendUri() { return get("backend_uri"); }
    public String getClientId() { return get("client_id"); }
    public Uri getRedirectUri() { return Uri.parse(get("redirect_uri")); }
    public String getScope() { return get("authorization_scope"); }

    /**
     * True when auth_config.json differs from the one last accepted, so that a saved login no
     * longer fits.
     */
    public boolean hasConfigurationChanged() {
        // Before the first acceptConfiguration call the stored value is null, so equals is false
        // and this reports a change.
        return !mConfigJson.equals(mPrefs.getString(KEY_LAST_CONFIG, null));
    }

    public void acceptConfiguration() {
        mPrefs.edit().putString(KEY_LAST_CONFIG, mConfigJson).apply();
    }

    public List<String> getAvailableMSISDNS() {
        String stored = mPrefs.getString(KEY_MSISDNS, "");
        // An empty stored string is handled apart because splitting it would give one empty entry.
        // "111,222" becomes ["111", "222"]. Each call returns a new mutable list.
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    /**
     * Adds the msisdns that are not known yet, keeping their order.
     */
    public void addMsisdns(List<String> msisdns) {
        // LinkedHashSet keeps the stored order first, drops duplicates and appends new numbers in
        // the order given. Stored "111,222" plus [222, 333] saves "111,222,333".
        Set<String> all = new LinkedHashSet<>(getAvailableMSISDNS());
        all.addAll(msisdns);
        mPrefs.edit().putString(KEY_MSISDNS, String.join(",", all)).apply();
    }

    /**
     * Null until setMsisdn has been called. UserDataRepository reads this value each time a
     * request runs.
     */
    public String getMsisdn() { return mPrefs.getString(KEY_MSISDN, null); }
    public void setMsisdn(String msisdn) { mPrefs.edit().putString(KEY_MSISDN, msisdn).apply(); }

    /**
     * Defaults to an empty string, so callers can pass the result straight to a TextView.
     */
    public String getDisplayName() { return mPrefs.getString(KEY_DISPLAY_NAME, ""); }
    public void setDisplayName(String displayName) { mPrefs.edit().putString(KEY_DISPLAY_NAME, displayName).apply(); }
}
