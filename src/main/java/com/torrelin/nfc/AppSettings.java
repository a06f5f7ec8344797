/*
 * Wraps the default shared preferences for the PIN switch and the saved PIN, and keeps an
 * in-memory lock flag. The flag is set once, when the object is built, and only unlock clears it;
 * setPin changes what is stored but never the flag.
 */
package com.torrelin.nfc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The PIN settings, in the app's default shared preferences, where SettingsFragment stores
 * "prefPassword". The app starts locked while the PIN is on, until the saved PIN is entered.
 */
public class AppSettings {

    private static final String PIN_ENABLED = "prefPassword";
    private static final String PIN = "pin";

    private final SharedPreferences preferences;
    private boolean locked;

    AppSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Locked only when the PIN is on and a PIN is actually saved. Turning a PIN on later does
        // not lock the running app; that takes a new instance.
        locked = isPinEnabled() && preferences.getString(PIN, null) != null;
    }

    public boolean isPinEnabled() {
        return preferences.getBoolean(PIN_ENABLED, false);
    }

    public boolean isLocked() {
        return locked;
    }

    /** Unlocks the app when pin is the saved PIN, and tells whether it is. */
    public boolean unlock(String pin) {
        // Comparing from pin's side makes a missing saved PIN a plain mismatch. A null pin,
        // however, would throw.
        boolean right = pin.equals(preferences.getString(PIN, null));
        if (right)
            locked = false;
        return right;
    }

    /** Saves pin and turns the PIN on; null drops the saved PIN and turns it off. */
    public void setPin(String pin) {
        preferences.edit().putString(PIN, pin).putBoolean(PIN_ENABLED, pin != null).commit();
    }
}
