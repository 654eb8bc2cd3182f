/*
 * Shows a support web page whose query string carries the device's Android release and SDK level.
 * It also provides an options menu that moves to other screens or opens outside links. Links
 * tapped inside the page go through MyAppWebViewClient. Menu choices that open another screen of
 * this app also finish this activity.
 */
package com.pelnolor.icilongo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageButton;

public class Support extends Activity 
{
	/**
	 * Request code passed when the settings screen is started.
	 */
	private static final int RESULT_SETTINGS = 1;
	private ActionBar actionBar;
	private ImageButton prev,play,next,downloading;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
        // As in the index fragment, this sets the process-wide handler, pointing it at
        // MainActivity.class.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,MainActivity.class));//Set uncaught expection handler

        // Action BarSupport.
        actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        // Shows the Up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        int sdk = android.os.Build.VERSION.SDK_INT;
		// Built by plain concatenation and not URL-encoded before being put into the query; for
		// example release "9" with SDK 28 gives
		// "version:-9-version:-28-From:Contact-support-Icilongo_Official".
		String deviceInfo = "version:-"+ Build.VERSION.RELEASE +"-version:-"+ sdk+"-From:Contact-support-Icilongo_Official";

		
   		WebView browser = (WebView) findViewById(R.id.webView1);
        // The client must be set before loadUrl so that link taps within the page pass through it.
        browser.setWebViewClient(new MyAppWebViewClient());
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setLoadsImagesAutomatically(true);
        browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        browser.loadUrl("http://www.hymns.example/app/support.php?android="+deviceInfo+"&title=Icilongo_Official&appversion=1.0.3");
        	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		// The item IDs 0 to 6 given here are the numeric cases handled in onOptionsItemSelected;
		// the order argument sorts them in the same sequence.
		menu.add(0, 0, 0, "Rate Us");
		menu.add(0, 1, 1, "Christian Teachings");
		menu.add(0, 2, 2, "Contact Support");           
        menu.add(0, 3, 3, "Tell a Friend");
		menu.add(0, 4, 4, "Download Updates");
		menu.add(0, 5, 5, "Settings");
		menu.add(0, 6, 6, "About");

        return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	

	    switch (item.getItemId()) {
	      case R.id.action_search:
	           startActivity(new Intent(this, MainActivity.class));
	           finish();
	           return true;
	     // Respond to the action bar's Up/Home button
	     case android.R.id.home:
	     // Both the framework's and the app's home IDs lead back to MainActivity, and this
	     // activity closes.
	     case R.id.home:
	          startActivity(new Intent(this, MainActivity.class));
	          finish();
	          return true;
	       case 5:
           	// The settings screen is started for a result, but this activity finishes immediately
           	// afterwards.
           	Intent i = new Intent(this, Preferrences.class);
           	startActivityForResult(i, RESULT_SETTINGS);
           	finish();
          	break;
	      // Tell a friend
	      case 3:
	            Intent intent = new Intent(this, SendtoFriend.class);
	            startActivity(intent);
	            finish();
	            break;
	       
	        case 6:
		    	startActivity(new Intent(this, About.class));
		    	finish();
		        break;
		case 0:
		    	// The activity is passed to RateUs.app_launched and stays open.
		    	RateUs.app_launched(this);	
		    	break;
		case 2:	
		    	// Opens the address in whatever app handles ACTION_VIEW for it, outside this
		    	// WebView.
		    	Uri uriUrl1 = Uri.parse("http://www.hymns.example/support");
				Intent launchBrowser1 = new Intent(Intent.ACTION_VIEW, uriUrl1);
				startActivity(launchBrowser1);
				break;
		case 1:
		    	Uri uriUrl2 = Uri.parse("http://www.teachings.example");
		    	Intent launchBrowser2 = new Intent(Intent.ACTION_VIEW, uriUrl2);
		    			startActivity(launchBrowser2);
				break;
	       //updates
	        case 4:
		    	// The store listing opens in an outside app, which may be the store app if one
		    	// handles that address.
		    	Uri uriUrl111 = Uri.parse("https://play.google.com/store/apps/details?id=com.pelnolor.icilongo");
		    	Intent launchBrowser111 = new Intent(Intent.ACTION_VIEW, uriUrl111);
		    			startActivity(launchBrowser111);
				break;
	        default:
	        	// Unhandled items return false so the framework can process them.
	        	return false;
		}
	    // Cases that end with break reach this line and report the item as consumed.
	    return true;
	}
	
}
