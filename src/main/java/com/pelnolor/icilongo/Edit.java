/*
 * Builds an HTML form for editing a hymn and submitting it by POST to a remote script, prefilled
 * with text passed in by the starting intent. onCreate picks the theme from the bgColor
 * preference, then reads and escapes the "title" extra. It embeds that text in the form's textarea
 * and renders the whole page in a WebView. The options menu only leads to other screens and
 * finishes this one.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class Edit extends Activity {

	/**
	 * Holds the hymn text after escaping; it starts empty and is overwritten with the intent extra
	 * in onCreate.
	 */
	public String favHymn = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,	MainActivity.class));

		// Get the values from settings activity
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Set the theme
		if (sharedPrefs.getString("bgColor", "NULL").equals("1")) {
			setTheme(R.style.themeDay);
		} else if (sharedPrefs.getString("bgColor", "NULL").equals(	"2")) {
			setTheme(R.style.themeNight);
		} else {
			setTheme(R.style.themeDay);
		}
		// The theme is chosen before this call so it applies to the inflated layout; bgColor "2"
		// gives the night theme, and anything else, including a missing key read as "NULL", gives
		// the day theme.
		setContentView(R.layout.edit);

		// The starting intent must carry a "title" extra, because the replace calls below run on
		// the result with no null check.
		favHymn = getIntent().getStringExtra("title");

		// Keep the hymn text from closing the textarea and injecting markup
		favHymn = favHymn.replace("<", "&lt;");
		// None of these replacements introduces a "<" or a CRLF, so their order does not matter.
		// For example "a<b\r\nc" becomes "a&lt;b&#10;c", which the textarea shows as a<b on one
		// line and c on the next.
		favHymn = favHymn.replace("\r\n", "&#10;");
		favHymn = favHymn.replace("š", "&#353;");

		// The server receives the fields name, email, body and subm on submit; renaming any of
		// them changes what the remote script reads from the POST.
		String stringData ="<h3 style='background:#B0C4DE;'>Hymn Editing and Submission</h3>\n" +
				"\n<form action='http://www.hymnsite.example/app/edit.php' method='post'>\n" +
				"<p>Name<br>\n<input type='text' name='name' />\n</p>\n"+
				"<p>Email<br>\n<input type='text' name='email' />\n</p>\n" +
				"\n<textarea name='body' rows=35 cols=40>\n" + favHymn + "</textarea>\n" +
				"</p>\n\n<input type='submit' value='Submit' name='subm' />" +
				"<br /><input type='reset' value='Reset'>\n</form>" ;


		WebView browser = (WebView) findViewById(R.id.webView1);

		browser.setWebViewClient(new MyAppWebViewClient());
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setLoadsImagesAutomatically(true);
		browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		browser.loadDataWithBaseURL(null, "<html>"
				+ "<head>"
				+ "<style>"
				+ "h1,h2,p{color:#000000;}"
				+ "body{background:#fff;color:#000000;}"
				+ "</style>"
				+ "</head>"
				+ "<body>" + stringData + "</body>"
				+ "</html>",
				"text/html", "UTF-8", null);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids are 0 to 4 in order (Menu.NONE is 0, Menu.FIRST is 1), matching the switch cases
		// below one for one.
		menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Home");
		menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, "Settings");
		menu.add(Menu.NONE, Menu.FIRST+1, Menu.FIRST+1, "Rate Us");
		menu.add(Menu.NONE, Menu.FIRST + 2, Menu.FIRST + 2, "Contact Support");
		menu.add(Menu.NONE, Menu.FIRST + 3, Menu.FIRST + 3, "Tell a Friend");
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

		case 3:
			startActivity(new Intent(this, Support.class));
			finish();
			return true;

		case 4:
			startActivity(new Intent(this, SendtoFriend.class));
			finish();
			return true;
		default:
			return false;

		}
	}

}
