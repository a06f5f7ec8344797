/*
 * Shows the terms and conditions from a bundled HTML asset in a WebView and consumes long presses
 * on it.
 */
package app.nfc.screens;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torrelin.nfc.R;

public class TermsFragment extends Fragment {

	public TermsFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);

		WebView myWebView = rootView.findViewById(R.id.webviewTermsAndConditions);
		if (myWebView != null) {
			myWebView.loadUrl("file:///android_asset/terms_and_conditions.html");
			myWebView.setLongClickable(true);
			// Returning true marks the long press as handled, so the WebView's own long-press
			// handling does not run.
			myWebView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					return true;
				}
			});
		}

		return rootView;
	}

}
