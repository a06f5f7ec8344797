/*
 * Shows the preference screen from R.xml.preferences and reacts to two entries. Toggling
 * "prefPassword" is forwarded to the host activity through SettingsListener. Changing "prefUnlink"
 * unlinks through KeyManager and stores "prefPassword" as false. The static passwordEnabled flag
 * set by newInstance is shared by every instance, and the host must implement SettingsListener,
 * which onAttach checks.
 */
package app.nfc.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.security.KeyManager;
import com.torrelin.nfc.R;

public class SettingsFragment extends PreferenceFragment {

	private static boolean passwordEnabled;
	SettingsListener listener;

	public SettingsFragment() {
		// required
	}

	/**
	 * The flag is stored in a static field rather than in arguments, so it applies to every
	 * instance.
	 */
	public static SettingsFragment newInstance(final boolean enabled) {
		passwordEnabled = enabled;
		return new SettingsFragment();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(final Activity activity) {
		// read enabled/disabled from preferences
		try {
			SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(activity);
			pf.getBoolean("prefPassword", passwordEnabled);
		} catch (Exception ex) {
		}

		super.onAttach(activity);
		try {
			// A host that does not implement SettingsListener fails here with a ClassCastException
			// that carries the original error.
			listener = (SettingsListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement an other class: " + e);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getPreferenceManager().getSharedPreferences().getAll();
		// The preferences must be added before findPreference is called. Both keys are expected in
		// this XML, because their results are used without null checks.
		addPreferencesFromResource(R.xml.preferences);

		// Get Checkbox for Standard PIN/Password
		Preference passwordPreference = findPreference("prefPassword");

		SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(getActivity());
		pf.getBoolean("prefPassword", passwordEnabled);

		// Add Unlinking
		Preference prefUnlink = findPreference("prefUnlink");
		prefUnlink.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference newPreference, Object newValue) {

				// Unlinks through KeyManager, then clears passwordEnabled and stores it as
				// "prefPassword". Returning true lets the preference keep its new value.
				KeyManager.unlink(container.getContext());

				passwordEnabled = false;

				SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(getActivity());
				pf.edit().putBoolean("prefPassword", passwordEnabled).commit();

				return true;
			}
		});

		// Add our function in here for turning the PIN/Password on/off
		passwordPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {

				// newValue arrives as a Boolean for a checkbox-style preference. Returning true
				// lets the preference store the new state.
				listener.onPasswordToggled((boolean) newValue);
				return true;
			}
		});

		// The superclass builds the list view for the preferences added above.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	public interface SettingsListener {
		void onPasswordToggled(boolean enabled);
	}
}
