/*
 * Hosts every screen in one container and decides what the PIN pad's digits mean. The first screen
 * is chosen from the application's AppSettings. Menu screens are pushed on the back stack, and
 * settingPin decides whether the next entered PIN is saved as a new one or checked to unlock. The
 * lifecycle callbacks keep NFC_Me's static visibility flag current.
 */
package com.torrelin.nfc;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.nfc.screens.HomeFragment;
import app.nfc.screens.PinFragment;
import app.nfc.screens.SettingsFragment;
import app.nfc.screens.TermsFragment;
import app.nfc.screens.TourFragment;

/**
 * The one activity: it hosts every screen in frame_container, starting on the PIN pad while the
 * app is locked and on Home otherwise.
 */
public class MainActivity extends Activity implements PinFragment.PinListener, SettingsFragment.SettingsListener {

    // PinFragment modes: 1 shows the warning icon
    private static final int MODE_ENTER = 0;
    /**
     * The code passes only these two modes to newInstanceWithOptions.
     */
    private static final int MODE_WRONG = 1;

    /** True while the pad asks for a new PIN for Settings. */
    private boolean settingPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A re-created activity gets its fragments back from saved state, so only a fresh start
        // adds the first screen, and that screen is not put on the back stack.
        if (savedInstanceState == null) {
            Fragment first = getSettings().isLocked()
                    ? PinFragment.newInstanceWithOptions(MODE_ENTER, false, getString(R.string.enter_pin))
                    : new HomeFragment();
            getFragmentManager().beginTransaction().replace(R.id.frame_container, first).commit();
        }
    }

    private AppSettings getSettings() {
        // The cast requires NFC_Me to be the application class. Sharing its single AppSettings
        // lets an unlock here be seen by anything else that reads it.
        return ((NFC_Me) getApplicationContext()).getSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps NFC_Me's static flag true exactly between onResume and onPause.
        NFC_Me.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NFC_Me.activityPaused();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu, and so no Settings, until the app is unlocked
        if (getSettings().isLocked())
            return false;
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings)
            show(SettingsFragment.newInstance(getSettings().isPinEnabled()));
        else if (id == R.id.action_tour)
            show(new TourFragment());
        else if (id == R.id.action_terms)
            show(new TermsFragment());
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    private void show(Fragment fragment) {
        // Pushing onto the back stack lets Back, or a popBackStack after the new-PIN pad, return
        // to the previous screen.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onPinEntered(String pin) {
        // This is a new PIN from Settings: it is saved and turned on, then the pop returns to
        // Settings.
        if (settingPin) {
            settingPin = false;
            getSettings().setPin(pin);
            getFragmentManager().popBackStack();
        } else if (getSettings().unlock(pin)) {
            // Makes onCreateOptionsMenu run again, so the menu that was hidden while locked now
            // appears.
            invalidateOptionsMenu();
            PinFragment pad = (PinFragment) getFragmentManager().findFragmentById(R.id.frame_container);
            // Moving on from the pad is left to the pad's own onClick, called with its root view.
            pad.onClick(pad.getView());
        } else {
            // A wrong PIN swaps in a fresh pad in warning mode with no back stack entry, and the
            // app stays locked.
            getFragmentManager().beginTransaction().replace(R.id.frame_container,
                    PinFragment.newInstanceWithOptions(MODE_WRONG, false, getString(R.string.wrong_pin))).commit();
        }
    }

    /** Only the pad for a new PIN can be cancelled: the PIN stays off. */
    @Override
    public void onCancel() {
        if (settingPin) {
            settingPin = false;
            getSettings().setPin(null);
        }
        // On the lock pad the back stack is empty, because onCreate did not add to it, so this pop
        // does nothing.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onPasswordToggled(boolean enabled) {
        if (enabled) {
            // Set before the pad is shown, so the digits the pad reports go to setPin rather than
            // unlock.
            settingPin = true;
            show(PinFragment.newInstanceWithOptions(MODE_ENTER, true, getString(R.string.new_pin)));
        } else {
            getSettings().setPin(null);
        }
    }
}
