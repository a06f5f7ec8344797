/*
 * Builds the tour screen. It inserts an animated GifView into the layout and, when the instruction
 * button is pressed, opens an instruction page from the app assets in a dialog. It also logs the
 * app's version name and code.
 */
package app.nfc.screens;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrelin.nfc.R;

public class TourFragment extends Fragment {

	public TourFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tour, container, false);
		ImageView imageView = rootView.findViewById(R.id.imageview_tour);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


		try {
			// The GifView is added only when the image view has no drawable, at index 2 of the
			// linear layout. Any failure is logged, and the rest of the screen is still built.
			if (imageView.getDrawable() == null) {
				LinearLayout mainLayout = rootView.findViewById(R.id.sendnfc_linearlayout);
							
	            GifView movie = new GifView(imageView.getContext());
	            movie.setGIFResource(R.drawable.tag_animatie);
				movie.setLayoutParams(imageParams);
	            mainLayout.addView(movie,2);
			}
		} catch (Exception ex) {
			Log.e("NfcApp", "Tour fragment Error: " + ex);
		}

		Button instructionButton = rootView.findViewById(R.id.button_instruction);
		instructionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				AlertDialog.Builder alert_builder = new AlertDialog.Builder(rootView.getContext());

				WebView wv = new WebView(rootView.getContext());
				wv.loadUrl("file:///android_asset/instruction.html");
				// Every link tapped in the instruction page loads inside the same WebView instead
				// of leaving the dialog.
				wv.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						view.loadUrl(url);
						return true;
					}
				});

				alert_builder.setView(wv);

				alert_builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});
				alert_builder.show();
			}
		});
		
		// Get the version name and code from a package
		try{
		 // Reads this app's own package info. A lookup failure is only printed, so the view is
		 // returned either way.
		 PackageInfo info = rootView.getContext().getPackageManager().getPackageInfo(rootView.getContext().getPackageName(), 0);
		 String version = info.versionName; // Version Name
		 Log.i("Version:", version);
		 int code = info.versionCode; // Version Code
		 Log.i("Version Code:", "" + code);
		}
		catch (PackageManager.NameNotFoundException e) {
	     e.printStackTrace();
		}
	
		
		
		return rootView;
	}

}
