/*
 * Collects a four-digit PIN on a custom keypad and hands it to the host activity through
 * PinListener. Each digit press appends to pin and fills the next masked box. The fourth digit
 * locks input, submits the PIN and starts DelayTask, which clears the boxes and unlocks input
 * after about two seconds. The status message, mode and keepOpen are static, so newInstance and
 * newInstanceWithOptions set them for whichever instance is shown next. The host activity must
 * implement PinListener, which onAttach checks.
 */
package app.nfc.screens;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelin.nfc.R;

public class PinFragment extends Fragment implements View.OnClickListener {
	/**
	 * Shared by all instances. It is shown in the status view when non-empty and reset to empty
	 * once a full PIN is submitted.
	 */
	static String message = "";
	public static boolean keepOpen = false;

	private TextView[] pinBoxes;
	private ImageView warningIcon;
	/**
	 * Static and shared by all instances; modes 1 and 2 make the warning icon visible.
	 */
	private static int mode = 3;
	private TextView statusView;
	/**
	 * The number of digits. The boxes are sized by pinLength but indexed by the entered length.
	 */
	final int pinLength = 4;
	boolean inputLocked = false;
	private ImageButton exitButton, deleteButton;
	int retryCount;
	PinListener listener;

	public PinFragment() {
	}

	private Button styleButton(Typeface font, View.OnClickListener listener, Button button)
	{
		button.setTypeface(font);
		button.setOnClickListener(listener);

		return button;
	}

	/**
	 * Stores mode and message in the static fields before creating the fragment. The arguments
	 * bundle is left empty and carries no values.
	 */
	public static PinFragment newInstance(int _mode, String msg) {

		mode = _mode;
		PinFragment fragment = new PinFragment();

		Bundle args = new Bundle();
		message = msg;
		fragment.setArguments(args);

		return fragment;
	}

	public static PinFragment newInstanceWithOptions(int _mode, boolean allowCancel, String msg) {

		// keepOpen decides whether the exit button only cancels through the listener or ends the
		// whole process.
		keepOpen = allowCancel;
		return PinFragment.newInstance(_mode, msg);

	}

	// delete the last PIN digit after clicking on delete button
	private void deleteLastDigit(View view) {
		if (inputLocked) {
			return; // temp lock
		}
		// After the substring, pin.length() is the index of the removed digit. For example, "123"
		// becomes "12", and box 2 is cleared and disabled.
		if (pin.length() > 0) {
			pin = pin.substring(0, pin.length() - 1);
			pinBoxes[pin.length()].setText("");// Delete digit
			pinBoxes[pin.length()].setEnabled(false); // disable the cleared field
		}
	}

	// Finished: Pin is Entered
	private void submitPin(String pin) {
		// listener is assigned in onAttach, so this needs the fragment to be attached to its host.
		listener.onPinEntered(pin);
	}

	private String pin;

	public View setupViews(View layout, Activity a, Fragment fragment) {
		pin = "";
		Typeface font = Typeface.createFromAsset(a.getAssets(), "fonts/tahoma.ttf");

		// ----- SETUP UI
		// Exit Button
		exitButton = layout.findViewById(R.id.buttonExit);
		exitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When keepOpen is false and retryCount is anything other than -1, the whole
				// process exits; otherwise the host receives onCancel.
				if (!PinFragment.keepOpen && retryCount != -1)
					System.exit(0);
				else
					listener.onCancel();
			}
		});

		// DeleteButton
		deleteButton = layout.findViewById(R.id.buttonDeleteBack);
		deleteButton.setOnClickListener(view -> deleteLastDigit(view));

		// If any box is missing from the layout, the exception is printed and setup goes on with
		// the remaining views.
		try {

			pinBoxes = new TextView[pinLength];
			// PIN text views
			pinBoxes[0] = layout.findViewById(R.id.pinBox0);
			pinBoxes[1] = layout.findViewById(R.id.pinBox1);
			pinBoxes[2] = layout.findViewById(R.id.pinBox2);
			pinBoxes[3] = layout.findViewById(R.id.pinBox3);

			// Each box gets its own masker, so whatever text it holds is drawn as asterisks.
			pinBoxes[0].setTransformationMethod(new MaskTransformation());
			pinBoxes[1].setTransformationMethod(new MaskTransformation());
			pinBoxes[2].setTransformationMethod(new MaskTransformation());
			pinBoxes[3].setTransformationMethod(new MaskTransformation());

		} catch (Exception ex) {
			ex.printStackTrace();

		}

		statusView = layout.findViewById(R.id.statusMessage);
		statusView.setTypeface(font);
		if (!message.equals("")) {
			statusView.setText(message);
			statusView.setVisibility(View.VISIBLE);
		}

		warningIcon = layout.findViewById(R.id.warning);
		if (mode == 1 || mode == 2) {
			warningIcon.setVisibility(View.VISIBLE);
		}

		Button[] buttons = new Button[] { layout.findViewById(R.id.button0),
				layout.findViewById(R.id.button1), layout.findViewById(R.id.button2),
				layout.findViewById(R.id.button3), layout.findViewById(R.id.button4),
				layout.findViewById(R.id.button5), layout.findViewById(R.id.button6),
				layout.findViewById(R.id.button7), layout.findViewById(R.id.button8),
				layout.findViewById(R.id.button9) };

		final View.OnClickListener digitListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (inputLocked) {
					return; // Disable input
				}
				Button b = (Button) view;

				if (pin.length() < pinLength)
				{
					pin = pin + b.getText();

					// The stored character never shows as itself, because MaskTransformation draws
					// every character as '*'. For example, with pin "12" a press on 3 gives "123",
					// and box 2 is filled and enabled.
					pinBoxes[pin.length() - 1].setText("3");
					pinBoxes[pin.length() - 1].setEnabled(true);

					// Input is locked, DelayTask starts and message is cleared before the PIN is
					// submitted. The boxes stay filled for about two seconds.
					if (pin.length() == pinLength) {
						inputLocked = true;
						new DelayTask().execute("");
						message = "";
						submitPin(PinFragment.this.pin);
					}
				} else // start a new PIN
				{
					// A press with four digits entered and input not locked starts a new PIN
					// with this digit.
					clearPin();
					pin = pin + b.getText();
					pinBoxes[pin.length() - 1].setText("3");

				}

			}
		};

		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = styleButton(font, digitListener, buttons[i]);
		}
		return layout;
	}

	// waits two seconds, then clears the PIN
	public class DelayTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			// Two one-second sleeps on a background thread keep the UI thread free while the
			// completed PIN stays on screen.
			for (int i = 0; i < 2; i++) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the UI thread, so the boxes can be cleared here. Input is
			// unlocked only after the clear.
			clearPin();
			inputLocked = false; // reset pin input
		}
	}

	// removes all entered pin
	public void clearPin() {
		// Needs pinBoxes filled by setupViews. Every box is emptied and disabled, and pin is reset
		// to empty.
		for (int i = 0; i < pinLength; i++) {
			pinBoxes[i].setText("");
			pinBoxes[i].setEnabled(false);
		}

		pin = ""; // clear it
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Verify that the host activity implements the callback interface
		try {
			// so we can send events to the host
			listener = (PinListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement PinListener");
		}
	}

	@Override
	public void onClick(View v) {
		Fragment f = new HomeFragment();

		// Sets this fragment as the target with request code -1. The home fragment then replaces
		// the container content and is added to the back stack, so Back returns here.
		f.setTargetFragment(PinFragment.this, -1);

		getFragmentManager().beginTransaction().replace(R.id.frame_container, f, "HomeFragment")
				.addToBackStack(null).commit();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		View v = inflater.inflate(R.layout.fragment_pincode, container, false);

		setupViews(v, getActivity(), this);

		return v;

	}

	public interface PinListener {
		void onCancel();

		void onPinEntered(String pin);
	}

	@Override
	public void setTargetFragment(Fragment fragment, int requestCode) {
		super.setTargetFragment(fragment, requestCode);
	}

	/**
	 * Replaces each character with '*' but keeps the source's length, so a box shows one asterisk
	 * per character it holds.
	 */
	public static class MaskTransformation extends PasswordTransformationMethod {
		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			return new MaskedText(source);
		}

		private static class MaskedText implements CharSequence {
			private final CharSequence source;

			public MaskedText(CharSequence source) {
				this.source = source;
			}

			public char charAt(int index) {
				return '*';
			}

			public int length() {
				return source.length();
			}

			public CharSequence subSequence(int start, int end) {
				return source.subSequence(start, end);
			}
		}
	}
}
