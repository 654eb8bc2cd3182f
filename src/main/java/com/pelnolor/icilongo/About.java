/*
 * Shows a three-tab information screen (developers, disclaimer, help) whose pages are HTML strings
 * built in the constructor and drawn by three WebViews in onCreate. The constructor fills the
 * public fields developers, disclaimer and help before the framework calls onCreate, and onCreate
 * only reads them, wrapping each in the same small HTML page with inline black-on-white styling.
 * The options menu adds seven text items with ids 0 to 6 on top of an inflated menu resource.
 * onOptionsItemSelected routes those ids, plus the inflated action_search and home ids, to other
 * activities and finishes this one in most branches.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TabHost;

public class About extends Activity {

	/**
	 * Request code passed to startActivityForResult by the Settings item; this class does not
	 * override onActivityResult, so the code is not read here.
	 */
	private static final int RESULT_SETTINGS = 1;

	/**
	 * Page bodies for the three tabs, assigned once in the constructor and read in onCreate;
	 * whatever they hold when onCreate runs is what each tab shows.
	 */
	public String developers, disclaimer, help;

	/**
	 * Runs when the framework instantiates the activity, before onCreate, so the three strings are
	 * ready when the WebViews are loaded. Only body fragments are built here; the html, head and
	 * body wrapper is added in onCreate.
	 */
	public About() {
        super();

        // HTML content for the three tabs
        developers ="<h1> About Icilongo Levangeli </h1>"
			+ " <p>" +
				"Difela V1.0.3 by <a href='http://www.publisher.example'>Example Publisher</a>" +
				" <br /> 2017" +
			"</p>" +
			"<h2>Email:</h2>\r\n" +
			"<a href=\"mailto:info@hymnsite.example\">info@hymnsite.example</a>\r\n" +
			"<p>This software is not for sale, you can use it and share it with anyone but you " +
					" are not allowed to sell it." +
			"</p>" +
			"<p><a href='http://www.hymnsite.example'>Visit website for Updates</a></p>" +
			"<h2>Developers</h2>" +
			"  <p>" +
				"<a href='https://www.linkedin.com/in/developer-one'>Developer One</a>" +
			" <br /> " +
				"<a href='https://www.linkedin.com/in/developer-two'>Developer Two</a></p>" +
			" <h4>Special thanks to the following people:</h4>" +
			"<p>" +
			"<ul>" +
			"<li>Contributor One </li>" +
			"<p> <strong>Soli Deo Gloria</strong></p>"  ;

        // The tabs and CRLF pairs inside this text are plain whitespace to the HTML renderer, so
        // they shape only the source, not the layout. The second list uses start='6' with type='i'
        // so its numbering carries on from the first list's five items as vi and vii.
        disclaimer = "" +
        				" <h1>Disclaimer</h1>\t\t\t\t\t" +
				"<p>Software downloaded from the Example Hymnal web site is provided 'as is' without warranty of any kind,\r\n" +
							"\t\t\t\t\t\teither express or implied, including, but not limited to, the implied warranties of fitness for a\r\n" +
							"\t\t\t\t\t\tpurpose, or the warranty of non-infringement.  Without limiting the foregoing, the Example Hymnal makes no warranty that:</p>\r\n" +
						"\t\t\t\t\t<ol type='i'>\t\t\t\t\t\t" +
							"<li>the software will meet your requirements</li>\t\t\t\t\t\t" +
							"<li>the software will be uninterrupted, timely, secure or error-free</li>\t\t\t\t\t\t" +
							"<li>the results that may be obtained from the use of the software will be effective, accurate or reliable</li>\r\n" +
							"\t\t\t\t\t\t<li>the quality of the software will meet your expectations</li>\t\t\t\t\t\t" +
							"<li>any errors in the software obtained from Example Hymnal web site will be corrected.</li>\r\n" +
						"\t\t\t\t\t</ol>\r\n" +
						"\t\t\t\t\t<p>Software and its documentation made available on the Example Hymnal site:</p>\t\t\t\t\t" +
						"<ol start='6' type='i'>\r\n" +
							"\t\t\t\t\t\t<li>could include technical or other mistakes, inaccuracies or typographical errors. Example Hymnal may make\r\n" +
								"\t\t\t\t\t\t\tchanges to the software or documentation made available on its web site.</li>\r\n" +
							"\t\t\t\t\t\t<li>may be out of date, and Example Hymnal makes no commitment to update such materials.</li>\r\n" +
						"\t\t\t\t\t</ol>\r\n" +
						"\t\t\t\t\t<p>Example Hymnal assumes no responsibility for errors or ommissions in the software or documentation available\r\n" +
							"\t\t\t\t\t\tfrom its web site.</p>\r\n" +
						"\t\t\t\t\t<p>In no event shall Example Hymnal be liable to you or any third parties for any special, punitive, incidental, indirect or consequential damages of any kind, or any damages whatsoever, including, without limitation, those resulting from loss of use, data or profits, whether or not Example Hymnal has been advised of the possibility of such damages, and on any theory of liability, arising out of or in connection with the use of this software.</p>\r\n" +
						"\t\t\t\t\t<p>The use of the software downloaded through the Example Hymnal site is done at your own discretion and risk and with agreement that you will be solely responsible for any damage to your computer system or loss of data that results from such activities. No advice or information, whether oral or written, obtained by you from Example Hymnal or from the Example Hymnal web site shall create any warranty for the software.</p>\r\n" +
				"\t\t\t<p><strong>Soli Deo Gloria</strong></p>"  ;

        // The numbered steps are literal text inside p elements, not an ol list, so adding or
        // removing a step means renumbering the others by hand.
        help = "<h1>Icilongo Levangeli</h1>" +
				"" +
				"<p>1. Use the 'Next' and 'Previous' buttons on the right and left margins of the screen To navigate.</p>" +
				"<p>" +
				"2. To select a specific Hymn type the name on the textbox above the list view and click on the particular hymn on the dropdown list that pops up.</p>" +
				"<p>3.To download a sample tune go to <a href='http://www.hymnsite.example/tunes'>Download Tunes</a>.\r\n" +
				"<p>" +
				"4. To share the hymn with friends on Whatsapp simply click the share button located on the actionbar and select whatsapp on the options that pops up and then select a friend's contact whom you would like to share with. (Please note that you can only share the currenttly selected hymn that appears on your screen.).</p>" +
				"<p>5. To check for new updates and the latest patches click on the download option under the option menu.</p>" +
				"<p>6. To have a specific querry answered contact our support team by selecting the 'contact support' option on the options menu.</p>" +
				"" +
				"<p>7. To change the background color and the font size of the text select the 'Settings' menu on the option menu.</p>" +
				"" +
				"" +
				"<p><strong>Soli Deo Gloria</strong></p>";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, since tabHost, tab1 to tab3 and
		// textView1 to textView3 are all looked up in it.
		setContentView(R.layout.about);

		// Replaces the default handler for every thread in the process, not just this screen;
		// Download and Edit install their own instance the same way, so the most recently created
		// activity is the one the handler holds.
		Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,	MainActivity.class));


		/***
		 * Tab Host code
		 */

		TabHost host = (TabHost)findViewById(R.id.tabHost);
		// A TabHost obtained through findViewById must have setup() called before addTab, or
		// adding tabs fails because its tab widget and content frame are not yet bound.
		host.setup();

		//Tab 1
		TabHost.TabSpec spec = host.newTabSpec("Developers");
		// Each tab's content is an existing child view of the layout, referenced by id, so
		// switching tabs shows and hides those views rather than creating new ones.
		spec.setContent(R.id.tab1);
		// The newTabSpec tag identifies the tab in TabHost calls such as setCurrentTabByTag, while
		// the indicator is the label the user sees; here both are the same string.
		spec.setIndicator("Developers");
		host.addTab(spec);

		//Tab 2
		spec = host.newTabSpec("Disclaimer");
		spec.setContent(R.id.tab2);
		spec.setIndicator("Disclaimer");
		host.addTab(spec);

		//Tab 3
		spec = host.newTabSpec("Help");
		spec.setContent(R.id.tab3);
		spec.setIndicator("Help");
		host.addTab(spec);



		/******
		 * Load the strings into the web views
		 */

		WebView browser = (WebView) findViewById(R.id.textView1);

		// Giving the view a WebViewClient hands navigation decisions to MyAppWebViewClient instead
		// of the default of opening clicked links in an external browser.
		browser.setWebViewClient(new MyAppWebViewClient());
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setLoadsImagesAutomatically(true);
		browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// developers goes to textView1, disclaimer to textView2 and help to textView3. Keep
		// this pairing in line with the tab order Developers, Disclaimer, Help.
		browser.loadDataWithBaseURL(null, "<html>"
				+ "<head>"
				+ "<style>"
				+ "h1,h2,p{color:#000000;}"
				+ "body{background:#fff;color:#000000;}"
				+ "</style>"
				+ "</head>"
				+ "<body>" + developers + "</body>"
				+ "</html>",
				"text/html", "UTF-8", null);

		// The second and third WebViews repeat the first one's configuration, so a settings change
		// for one page has to be copied to the others by hand.
		WebView browser2 = (WebView) findViewById(R.id.textView2);

		browser2.setWebViewClient(new MyAppWebViewClient());
		browser2.getSettings().setJavaScriptEnabled(true);
		browser2.getSettings().setLoadsImagesAutomatically(true);
		browser2.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);



		// A null base URL gives the page no origin to resolve against, so only absolute links such
		// as the http and mailto ones in these strings lead anywhere; the last null is the history
		// URL. The inline style pins black text on white, and this screen never applies the
		// bgColor theme.
		browser2.loadDataWithBaseURL(null, "<html>"
				+ "<head>"
				+ "<style>"
				+ "h1,h2,p{color:#000000;}"
				+ "body{background:#fff;color:#000000;}"
				+ "</style>"
				+ "</head>"
				+ "<body>" + disclaimer + "</body>"
				+ "</html>",
				"text/html", "UTF-8", null);

		WebView browser3 = (WebView) findViewById(R.id.textView3);

		browser3.setWebViewClient(new MyAppWebViewClient());
		browser3.getSettings().setJavaScriptEnabled(true);
		browser3.getSettings().setLoadsImagesAutomatically(true);
		browser3.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


		browser3.loadDataWithBaseURL(null, "<html>"
				+ "<head>"
				+ "<style>"
				+ "h1,h2,p{color:#000000;}"
				+ "body{background:#fff;color:#000000;}"
				+ "</style>"
				+ "</head>"
				+ "<body>" + help + "</body>"
				+ "</html>",
				"text/html", "UTF-8", null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);

		// Menu.NONE is 0 and Menu.FIRST is 1, so these seven items get ids 0 to 6 in order, from
		// Rate Us at 0 to About at 6. The order argument equals the id, keeping display order
		// equal to id order, and the switch in onOptionsItemSelected depends on these exact
		// numbers.
		menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Rate Us");
		menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, "Christian Teachings");
		menu.add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1,	"Contact Support");
		menu.add(Menu.NONE, Menu.FIRST + 2, Menu.FIRST + 2, "Tell a Friend");
		menu.add(Menu.NONE, Menu.FIRST + 3, Menu.FIRST + 3,	"Download Updates");
		menu.add(Menu.NONE, Menu.FIRST + 4, Menu.FIRST + 4, "Settings");
		menu.add(Menu.NONE, Menu.FIRST + 5, Menu.FIRST + 5, "About");

		// Returning the superclass result lets the base Activity decide whether the menu is shown;
		// its default returns true.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// action_search and home come from the inflated activity_main_actions resource; both
		// return to MainActivity and close this screen.
		case R.id.action_search:
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return true;

		case R.id.home:
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return true;

		// Rate Us, Christian Teachings and Contact Support leave this activity open; the other
		// items finish it after starting their target.
		case 0:
			RateUs.app_launched(this);
			return true;

		// Opens the publisher site in whatever app handles ACTION_VIEW for an http URI.
		case 1:
			Uri uriUrl2 = Uri.parse("http://www.publisher.example");
			Intent launchBrowser2 = new Intent(Intent.ACTION_VIEW, uriUrl2);
			startActivity(launchBrowser2);
			return true;

		case 2:
			Uri uriUrl1 = Uri.parse("http://www.hymnsite.example/support");
			Intent launchBrowser1 = new Intent(Intent.ACTION_VIEW, uriUrl1);
			startActivity(launchBrowser1);
			return true;

		case 3:
			startActivity(new Intent(this, SendtoFriend.class));
			finish();
			return true;

		case 4:
			startActivity(new Intent(this, Download.class));
			finish();
			return true;

		// Starts Preferrences with request code RESULT_SETTINGS, then finishes this activity
		// straight away.
		case 5:
			Intent i = new Intent(this, Preferrences.class);
			startActivityForResult(i, RESULT_SETTINGS);

			finish();
			return true;

		// Starts a fresh About and finishes the current one, so the screen is rebuilt from
		// scratch.
		case 6:
			startActivity(new Intent(this, About.class));
			finish();
			return true;

		// Returning false for unmatched ids lets the framework pass the item on to other handlers.
		default:
			return false;
		}
	}

}
