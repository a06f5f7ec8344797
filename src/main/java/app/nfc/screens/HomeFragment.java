/*
 * Shows the home screen: it inflates the layout, plays a spinning animation on the home image and,
 * on each resume, checks whether NFC is on and whether ApduService is the default card emulation
 * service for ApduService.cardKey. When either check fails, it shows a warning, a static tile
 * image and a button that opens the system NFC settings. When both pass, it hides them and
 * restarts the animation. The spinAnimation field is shared by onCreateView, onPause and onResume,
 * which start and stop it with the fragment's lifecycle. onResume reads rootView, so it relies on
 * onCreateView having run first.
 */
package app.nfc.screens;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.media.MovieStream;
import com.torrelin.nfc.R;
import com.torrelin.nfc.hce.ApduService;

import java.io.IOException;

public class HomeFragment extends Fragment{
    ImageView homeImage;
    private View rootView = null;
    MovieStream movieStream = null;
    ImageButton settingsButton;
    TextView warningText;
    AnimationDrawable spinAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        homeImage = rootView.findViewById(R.id.imageview_home);

        try {
            // Setup runs only when the image view has no drawable of its own. Otherwise no
            // animation is started and the settings button gets no click listener, though onResume
            // still toggles its visibility.
            if (homeImage.getDrawable() == null) {

                // Opening the raw resource through MovieStream is the step that can throw the
                // IOException caught below, which skips the rest of this setup.
                movieStream = new MovieStream(getResources().openRawResource(R.raw.nfc_me));

                try {
                    // The background resource must be an animation list for the cast below to
                    // succeed. Any failure here is logged, and setup continues with the settings
                    // button.
                    homeImage.setBackgroundResource(R.drawable.spin_nfc_me_animation);

                    // Get the background, which has been compiled to an AnimationDrawable object.
                    spinAnimation = (AnimationDrawable) homeImage.getBackground();
                    //Play the animation
                    spinAnimation.start();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("NfcApp", "Home fragment Error....?" + e);
                }

                settingsButton = rootView.findViewById(R.id.NFC_Settings);

                warningText = rootView.findViewById(R.id.textViewWarning);

                if (settingsButton != null) {
                    settingsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // NFC state is read at click time, so the first toast picks between
                            // the same two warning strings used in onResume. The second toast and
                            // the NFC settings screen follow in both cases.
                            boolean nfcIsActive = new ApduService().getNfcAdapter(rootView.getContext()).isEnabled();
                            String toastText = nfcIsActive ? getString(R.string.set_standard_nfc_method_to_android) : getString(R.string.activate_nfc);
                            Toast.makeText(rootView.getContext(), toastText, Toast.LENGTH_LONG).show();
                            Toast.makeText(rootView.getContext(), rootView.getContext().getText(R.string.describe_back), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                            startActivity(intent);
                        }
                    });
                }
            }
        } catch (IOException ex) {
            Log.e("NfcApp", "Home fragment Error....?" + ex);

        }
        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();

        // Stopping here and restarting in onResume keeps the animation from running while the
        // fragment is not in the foreground.
        if (spinAnimation != null)
            spinAnimation.stop();
}

    @Override
    public void onResume() {
        super.onResume();

        // The animation is restarted before the NFC checks, and the branches below may then
        // replace the background it runs on.
        if (spinAnimation!= null)
            spinAnimation.start();

            // Check if NFC is enabled
            if (new ApduService().getNfcAdapter(rootView.getContext()).isEnabled()) {
                // Check if default service is what we expect
                if (!CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(rootView.getContext())).isDefaultServiceForAid(new ComponentName(rootView.getContext(), ApduService.class), ApduService.cardKey)) {
                    // The message and the static tile are set only when warningText was found; the
                    // settings button is shown independently of it.
                    if (warningText != null) {
                        Log.d("HomeFragment", "Expected default service for AID " + ApduService.cardKey);
                        warningText.setText(R.string.set_standard_nfc_method_to_android);
                        warningText.setVisibility(View.VISIBLE);
                        homeImage.setBackgroundResource(R.drawable.tile_0);
                    }
                    // show settingsButton button
                    if (settingsButton != null)
                        settingsButton.setVisibility(View.VISIBLE);
                } else {
                    // Everything seems fine, hide button

                    if (warningText != null)
                        warningText.setVisibility(View.INVISIBLE);
                    if (settingsButton != null)
                        settingsButton.setVisibility(View.INVISIBLE);

                    // A fresh AnimationDrawable is taken from the reset background and replaces
                    // the one held in spinAnimation, so onPause stops the one now on screen.
                    homeImage.setBackgroundResource(R.drawable.spin_nfc_me_animation);

                    // Get the background, which has been compiled to an AnimationDrawable object.
                    spinAnimation = (AnimationDrawable) homeImage.getBackground();
                    spinAnimation.start();
                }
                Log.d("HomeFragment", "Service AID is " + ApduService.cardKey);
            } else {
                if (warningText != null) {
                    warningText.setText(R.string.activate_nfc);
                    warningText.setVisibility(View.VISIBLE);
                    homeImage.setBackgroundResource(R.drawable.tile_0);
                }
                // show settingsButton button
                if (settingsButton != null)
                    settingsButton.setVisibility(View.VISIBLE);
            }

    }
}
