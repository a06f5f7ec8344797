/*
 * Holds process-wide state that the activity and other components share: a static flag for whether
 * MainActivity is on screen, the card UID, and one lazily built AppSettings.
 */
package com.torrelin.nfc;

import android.app.Application;

/**
 * The application: holds the card UID, the app's settings and whether MainActivity is on screen.
 */
public class NFC_Me extends Application {

    /**
     * Static, so it can be read without the application instance; only MainActivity's onResume and
     * onPause set it.
     */
    private static boolean activityVisible;
    private String cardUid;
    private AppSettings settings;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public String getCardUid() {
        return cardUid;
    }

    public void setCardUid(String cardUid) {
        this.cardUid = cardUid;
    }

    /** Made on first use, which takes the lock state from the PIN setting of that moment. */
    public AppSettings getSettings() {
        if (settings == null)
            settings = new AppSettings(this);
        return settings;
    }
}
