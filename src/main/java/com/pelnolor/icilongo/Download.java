/*
 * Shows a remote download page in a WebView, themed from the bgColor preference, with two image
 * buttons and an options menu that lead to other screens. onCreate picks the theme, inflates the
 * layout, loads the page and wires up the index and share buttons. Each navigation path starts the
 * next activity and then finishes this one, so it does not stay on the back stack.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

public class Download extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,	MainActivity.class));


		// Get the values from settings activity
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Set the theme
		if (sharedPrefs.getString("bgColor", "NULL").equals("1")) {
			// bgColor "1" selects the day theme and "2" the night theme; a missing key returns the
			// default "NULL", which, like any other value, falls through to the day theme.
			setTheme(R.style.themeDay);
		} else if (sharedPrefs.getString("bgColor", "NULL").equals(	"2")) {
			setTheme(R.style.themeNight);
		} else {	setTheme(R.style.themeDay);
		}
		// setTheme above has to run before this call, or the views are inflated with the manifest
		// theme instead.
		setContentView(R.layout.download);



		WebView browser = (WebView) findViewById(R.id.webView1);

		browser.setWebViewClient(new MyAppWebViewClient());
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setLoadsImagesAutomatically(true);
		browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		String myurl = "http://www.hymnsite.example/download";

		browser.loadUrl(myurl);

		ImageButton index = (ImageButton) findViewById(R.id.index);

		index.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Download.this, MainActivity.class));
				finish();
			}
		});



		// Share image button

				ImageButton share = (ImageButton) findViewById(R.id.share);

				share.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The intent is built with the application context but started from this
						// activity, so no new-task flag is needed.
						Intent intent = new Intent(Download.this.getApplicationContext(), SendtoFriend.class);
			            Download.this.startActivity(intent);
			            finish();

					}
				});


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids run 0, 1, 2, 4, 5, 6 because FIRST + 2 is never added, so About is id 4. The switch
		// below matches these ids, not menu positions.
		menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Home");
		menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, "Settings");
		menu.add(Menu.NONE, Menu.FIRST+1, Menu.FIRST+1, "Go to Partnersite.example");
		menu.add(Menu.NONE, Menu.FIRST + 3, Menu.FIRST + 3, "About");
		menu.add(Menu.NONE, Menu.FIRST + 4, Menu.FIRST + 4, "Contact Support");
		menu.add(Menu.NONE, Menu.FIRST + 5, Menu.FIRST + 5, "Tell a Friend");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case 0:
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return true;

		case 1:
			startActivity(new Intent(this, Preferrences.class));
			finish();
			return true;

		case 2:
			startActivity(new Intent(this, RateUs.class));
			finish();
			return true;

		case 4:
			startActivity(new Intent(this, About.class));
			finish();
			return true;

		case 5:
			startActivity(new Intent(this, Support.class));
			finish();
			return true;

		case 6:
			startActivity(new Intent(this, SendtoFriend.class));
			finish();
			return true;
		default:
			return false;

		}
	}

}
