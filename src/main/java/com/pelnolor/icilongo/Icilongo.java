/*
 * Shows one hymn at a time from the hymns table in a WebView, styled by the saved bgColor and
 * fontSize preferences. onCreate picks colors, background and button set. It then finds the hymn
 * named by the launching intent's title extra and renders it through loadDataUrl. Four navigation
 * handlers and the share and edit actions share three fields: indexN (the row on screen), dataFile
 * (its plain text) and myUrl (its HTML page). The options menu mixes an XML menu with seven items
 * added in code, most of which open another screen and finish this one.
 */
package com.pelnolor.icilongo;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Icilongo extends Activity implements ActionBar.OnNavigationListener {

    /**
     * Held from onCreate; only title display and the Up arrow are configured on it here.
     */
    private ActionBar actionBar;
    /**
     * myCss is a style block with the theme's text color; myCss2 is a style attribute pasted into
     * the body tag with the chosen font size. Both are set in onCreate before any page is built,
     * and every hymn page built here uses both.
     */
    public String myCss,myCss2;
    /**
     * Row of hymns on screen. It starts at 0 even when no title matched, so a first next press
     * then shows row 1 and a first prev press shows the last row.
     */
    private int indexN = 0;
    /**
     * Plain-text copy of the shown hymn: number, a tab, title, a blank line, then the text. Share
     * and edit send this, and it stays empty until a hymn has been shown.
     */
    private String dataFile = "";
    /**
     * Copy of dataFile taken just before sharing.
     */
    private String StHymn = "";
    /**
     * Title extra from the launching intent, which onCreate strips down to the bare title.
     */
    public String favHymn ="";
    /**
     * Holds the full HTML markup of the shown page, not an address.
     */
    public String myUrl ="";

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before the layout is inflated. It matches the bgColor branches below.
        String theme = PreferenceManager.getDefaultSharedPreferences(this).getString("bgColor","NULL");
        setTheme("2".equals(theme) || "3".equals(theme) || "4".equals(theme) ? R.style.themeNight : R.style.themeDay);
        setContentView(R.layout.display);

        //This is to handle crashes
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,
                com.pelnolor.icilongo.MainActivity.class));

        AdView adView = (AdView) this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        actionBar = getActionBar();

        actionBar.setDisplayShowTitleEnabled(false);
        // A press on the Up arrow arrives in onOptionsItemSelected as android.R.id.home and goes
        // to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);
        final int sdk = Build.VERSION.SDK_INT;
        // Android release and SDK level joined into one token; it is placed in the Report error
        // link's query string so the support page receives the device's version.
        final String deviceInfo = "version:-"+android.os.Build.VERSION.RELEASE+"-version:-"+sdk+"-book:Icilongo-Higher";

        WebView myText = (WebView) findViewById(R.id.results);
        myText.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // consume long clicks so no text selection starts
                return true;
            }
        });
        myText.setLongClickable(false);
        // loadDataUrl installs a new client and repeats these settings on every load, so a change
        // here must be matched there.
        myText.setWebViewClient(new MyAppWebViewClient());

        myText.getSettings().setJavaScriptEnabled(true);
        myText.getSettings().setLoadsImagesAutomatically(true);
        myText.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // rlayout gets the background drawable chosen by the bgColor branches below.
        RelativeLayout rlayout = (RelativeLayout)findViewById(R.id.lnear);

        ImageButton playfile = (ImageButton) findViewById(R.id.playFile);
        ImageButton next= (ImageButton) findViewById(R.id.next);
        ImageButton prev= (ImageButton) findViewById(R.id.prev);

        // The play button is hidden and disabled in every theme; none of the branches below turns
        // it back on.
        playfile.setVisibility(View.GONE);
        playfile.setEnabled(false);

        Button menume= (Button) findViewById(R.id.watsapp);
        ImageButton share= (ImageButton) findViewById(R.id.share);

        Button menumelt= (Button) findViewById(R.id.menumelt);
        ImageButton sharelt= (ImageButton) findViewById(R.id.sharelt);

        // menumelt and sharelt stand in for menume and share in the themes that hide those.
        menumelt.setVisibility(View.GONE);
        sharelt.setVisibility(View.GONE);

        ImageButton prevlt= (ImageButton) findViewById(R.id.prevlt);
        ImageButton nextlt = (ImageButton) findViewById(R.id.nextlt);

        prevlt.setVisibility(View.GONE);
        nextlt.setVisibility(View.GONE);
        // Each branch reads bgColor again from these preferences. A missing key gives "NULL",
        // which falls to the final else like any unknown value and gets background9, as "1" does.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Themes "1", "5" and any other value get black text. "2", "3" and "4" get white text.
        // Only "2" and "3" also swap next/prev, menume and share for their lt twins.
        if(sharedPrefs.getString("bgColor","NULL").equals("1")){
            rlayout.setBackgroundResource(R.drawable.background9);
            myCss = "<style>h1,h2,h3,h4,p,a,a:visited{color:#000000;}body{color:#000000;}</style>";
            setTheme(R.style.themeDay);
        }
        else
            if(sharedPrefs.getString("bgColor","NULL").equals("5")){
                // Theme "5" differs from "1" only in the background drawable.
                rlayout.setBackgroundResource(R.drawable.background0);
                setTheme(R.style.themeDay);
                myCss = "<style>h1,h2,h3,h4,p,a,a:visited{color:#000000;}body{color:#000000;}</style>";
            }
            else
                if(sharedPrefs.getString("bgColor","NULL").equals("2")){
                    rlayout.setBackgroundResource(R.drawable.background4);
                    setTheme(R.style.themeNight);
                    myCss = "<style>h1,h2,h3,h4,p,a,a:visited{color:#fff;}body{color:#fff;}</style>";

                    // swap to the light navigation buttons
                    menume.setVisibility(View.GONE);
                    share.setVisibility(View.GONE);

                    next.setVisibility(View.GONE);
                    prev.setVisibility(View.GONE);

                    nextlt.setVisibility(View.VISIBLE);
                    prevlt.setVisibility(View.VISIBLE);
                    menumelt.setVisibility(View.VISIBLE);
                    sharelt.setVisibility(View.VISIBLE);

                }
                else
                    if(sharedPrefs.getString("bgColor","NULL").equals("3")){
                        rlayout.setBackgroundResource(R.drawable.background6);
                        setTheme(R.style.themeNight);
                        myCss = "<style>h1,h2,h3,h4,p,a,a:visited{color:#fff;}body{color:#fff;}</style>";

                        // swap to the light navigation buttons
                        menume.setVisibility(View.GONE);
                        share.setVisibility(View.GONE);

                        next.setVisibility(View.GONE);
                        prev.setVisibility(View.GONE);

                        nextlt.setVisibility(View.VISIBLE);
                        prevlt.setVisibility(View.VISIBLE);
                        menumelt.setVisibility(View.VISIBLE);
                        sharelt.setVisibility(View.VISIBLE);
                    }
                    else
                        if(sharedPrefs.getString("bgColor","NULL").equals("4")){
                            // Theme "4" has white text like "2" and "3" but keeps the default
                            // next, prev, menume and share buttons.
                            rlayout.setBackgroundResource(R.drawable.background1);
                            setTheme(R.style.themeNight);
                            myCss = "<style>h1,h2,h3,h4,p,a,a:visited{color:#fff;}body{color:#fff;}</style>";
                        }
                        else{
                            rlayout.setBackgroundResource(R.drawable.background9);
                            setTheme(R.style.themeDay);
                            myCss = "<style>h1,h2,h3,h4,p,a,a:visited{color:#000000;}body{color:#000000;}</style>";
                        }

        // Maps fontSize "12" to 16pt, "16" to 26pt and "36" to 36pt; "NULL" or any other value
        // gets 16pt, so "12" and unknown values look the same.
        if(sharedPrefs.getString("fontSize","NULL").equals("12")) {
            myCss2 = " style='background-color:transparent;text-align:center;font-size:16pt;'";
        }
        else
            if(sharedPrefs.getString("fontSize","NULL").equals("16")) {
                myCss2 = " style='background-color:transparent;text-align:center;font-size:26pt;'";
            }
        else
                if(sharedPrefs.getString("fontSize","NULL").equals("36")) {
                    myCss2 = " style='background-color:transparent;text-align:center;font-size:36pt;'";
                }
            else{
                    myCss2 = " style='background-color:transparent;text-align:center;font-size:16pt;'";
            }


        // Callers must supply a "title" extra: the block below calls replace on it, which would
        // throw on null.
        Intent intent = getIntent();
        favHymn = intent.getStringExtra("title");

        if(favHymn != ""){
            // The number prefix picks the row among repeated titles, e.g. "61. Masibonge Inkosi".
            String selected = favHymn;
            // strip the hymn number prefix from the selected title
            favHymn = favHymn.replace("0", "");
            favHymn = favHymn.replace("1", "");
            favHymn = favHymn.replace("2", "");
            favHymn = favHymn.replace("3", "");
            favHymn = favHymn.replace("4", "");
            favHymn = favHymn.replace("5", "");
            favHymn = favHymn.replace("6", "");
            favHymn = favHymn.replace("7", "");
            favHymn = favHymn.replace("8", "");
            favHymn = favHymn.replace("9", "");
            // The digit replacements leave "61. Masibonge Inkosi" as ". Masibonge Inkosi"; this
            // step removes each ". " wherever it occurs, giving "Masibonge Inkosi". Digits are
            // removed anywhere in the text, not only in the prefix.
            favHymn = favHymn.replace(". ", "");

            // The toast shows the stripped title, without its number.
            Toast.makeText(this, "Selected: " + favHymn, Toast.LENGTH_SHORT).show();
            // Checks the number column and the title column of each of the first 259 rows. Only
            // the row whose number the selected text starts with matches.
            for(int i = 0; i <259; i++){
                // j = 0 tests the number column and j = 1 the title column, with the same
                // normalized compare for both.
                for(int j = 0; j < 2; j++){

                    // Commas and apostrophes are dropped from the column and it is lowercased; on
                    // the other side of the compare, favHymn is only lowercased.
                    String title =   hymns[i][j].replace(",","").replace("'","").toLowerCase();
                    String mynumber =   hymns[i][0];
                    String mytitle =   hymns[i][1];
                    String myhymn =   hymns[i][2].replace("\r\n","<br />");

                    // The number test settles ties between rows with the same title. With selected
                    // "61. Masibonge Inkosi", a row numbered "6" fails because the text does not
                    // start with "6. ". If several rows still matched, each would load in turn and
                    // the last would set indexN.
                    if(title.equals(favHymn.toLowerCase()) && selected.startsWith(mynumber + ". ")){
                        // Makes the WebView see-through so rlayout's background image shows behind
                        // the text.
                        myText.setBackgroundColor(Color.TRANSPARENT);

                        // Page layout: myCss, a body carrying myCss2, a heading with the title,
                        // the number, the text with CRLF turned into <br />, then the links. The
                        // Report error link carries deviceInfo and the hymn number.
                        myUrl = "<html>"+myCss+"<head></head><body "+myCss2+">"
                                + "<h2>Iculo le: "+ mytitle +"</h2><p><i>Hymn Number: "+ mynumber +"</i></p><p><br />"+
                                myhymn+"</p><br /><a href='http://www.hymnsupport.example/app/support.php?android="+deviceInfo+"&title=Icilongo_Official&appversion=1.0.3-Hymn-Number-"+mynumber+"'>Report error</a><br /><br /><a href='http://www.hymnsupport.example/tunes'>Download Tunes</a> | <a href='http://www.hymnsupport.example/upload-tunes'>Upload your Own Recording</a><br /><br /><a href='http://www.hymnsite.example/icilongo'>Visit Website</a> | <a href='https://www.facebook.com/examplehymnal'>FaceBook </a><br /><br /><h3>Soli Deo Gloria</h3></body></html>";

                        // dataFile keeps raw CRLF line breaks, unlike the <br /> form used in the
                        // page.
                        dataFile = hymns[i][0]+"\t"+hymns[i][1]+"\r\n\r\n"+hymns[i][2];
                        // Lets the navigation buttons continue from the matched row.
                        indexN = i;
                        loadDataUrl(myUrl);
                    }
                }
            }
        }

        next.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {

                // Wraps forward: from the last row the index is set to -1, so the press shows
                // row 0 and indexN becomes 0.
                if(indexN>=hymns.length-1)
                    indexN =-1;

                // Reads row indexN + 1, which is 0 right after the wrap above and otherwise the
                // row after the current one.
                String mynumber =   hymns[indexN+1][0];
                String mytitle =   hymns[indexN+1][1];

                String myhymn =   hymns[indexN+1][2].replace("\r\n","<br />");

                myUrl = "<html>"+myCss+"<head></head><body "+myCss2+">"
                        + "<h2>Iculo le: "+ mytitle +"</h2><p><i>Hymn Number: "+ mynumber +"</i></p><p><br />"+
                        myhymn+"</p><br /><a href='http://www.hymnsupport.example/app/support.php?android="+deviceInfo+"&title=Icilongo_Official&appversion=1.0.3-Hymn-Number-"+mynumber+"'>Report error</a><br /><br /><a href='http://www.hymnsupport.example/tunes'>Download Tunes</a> | <a href='http://www.hymnsupport.example/upload-tunes'>Upload your Own Recording</a><br /><br /><a href='http://www.hymnsite.example/icilongo'>Visit Website</a> | <a href='https://www.facebook.com/examplehymnal'>FaceBook </a><br /><br /><h3>Soli Deo Gloria</h3></body></html>";
                loadDataUrl(myUrl);
                dataFile = hymns[indexN+1][0]+"\t"+hymns[indexN+1][1]+"\r\n\r\n"+hymns[indexN+1][2];
                // indexN moves only after the page and dataFile are built, because both read
                // hymns[indexN + 1]; moving it first would skip a row.
                indexN = indexN + 1;
            }
        });

        prev.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Wraps backward: from row 0 the index is set to hymns.length, so the press shows
                // the last row.
                if(indexN<1)
                    indexN =hymns.length;

                // Reads row indexN - 1. With, say, 300 rows and indexN 0, the wrap makes indexN
                // 300, so row 299 shows and indexN ends at 299.
                String mynumber =   hymns[indexN-1][0];
                String mytitle =   hymns[indexN-1][1];

                String myhymn =   hymns[indexN-1][2].replace("\r\n","<br />");

                myUrl = "<html>"+myCss+"<head></head><body "+myCss2+">"
                        + "<h2>Iculo le: "+ mytitle +"</h2><p><i>Hymn Number: "+ mynumber +"</i></p><p><br />"+
                        myhymn+"</p><br /><a href='http://www.hymnsupport.example/app/support.php?android="+deviceInfo+"&title=Icilongo_Official&appversion=1.0.3-Hymn-Number-"+mynumber+"'>Report error</a><br /><br /><a href='http://www.hymnsupport.example/tunes'>Download Tunes</a> | <a href='http://www.hymnsupport.example/upload-tunes'>Upload your Own Recording</a><br /><br /><a href='http://www.hymnsite.example/icilongo'>Visit Website</a> | <a href='https://www.facebook.com/examplehymnal'>FaceBook </a><br /><br /><h3>Soli Deo Gloria</h3></body></html>";
                loadDataUrl(myUrl);
                dataFile = hymns[indexN-1][0]+"\t"+hymns[indexN-1][1]+"\r\n\r\n"+hymns[indexN-1][2];
                // Decremented last for the same reason the next handler increments last.
                indexN = indexN - 1;
            }
        });

        // Same steps as the next handler, for the twin button shown in themes "2" and "3"; a
        // change to one must be copied to the other.
        nextlt.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if(indexN>=hymns.length-1)
                    indexN =-1;

                String mynumber =   hymns[indexN+1][0];
                String mytitle =   hymns[indexN+1][1];

                String myhymn =   hymns[indexN+1][2].replace("\r\n","<br />");

                myUrl = "<html>"+myCss+"<head></head><body "+myCss2+">"
                        + "<h2>Iculo le: "+ mytitle +"</h2><p><i>Hymn Number: "+ mynumber +"</i></p><p><br />"+
                        myhymn+"</p><br /><a href='http://www.hymnsupport.example/app/support.php?android="+deviceInfo+"&title=Icilongo_Official&appversion=1.0.3-Hymn-Number-"+mynumber+"'>Report error</a><br /><br /><a href='http://www.hymnsupport.example/tunes'>Download Tunes</a> | <a href='http://www.hymnsupport.example/upload-tunes'>Upload your Own Recording</a><br /><br /><a href='http://www.hymnsite.example/icilongo'>Visit Website</a> | <a href='https://www.facebook.com/examplehymnal'>FaceBook </a><br /><br /><h3>Soli Deo Gloria</h3></body></html>";
                loadDataUrl(myUrl);
                dataFile = hymns[indexN+1][0]+"\t"+hymns[indexN+1][1]+"\r\n\r\n"+hymns[indexN+1][2];
                indexN = indexN + 1;
            }
        });

        // Same steps as the prev handler, for its twin shown in themes "2" and "3".
        prevlt.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if(indexN<1)
                    indexN =hymns.length;

                String mynumber =   hymns[indexN-1][0];
                String mytitle =   hymns[indexN-1][1];

                String myhymn =   hymns[indexN-1][2].replace("\r\n","<br />");

                myUrl = "<html>"+myCss+"<head></head><body "+myCss2+">"
                        + "<h2>Iculo le: "+ mytitle +"</h2><p><i>Hymn Number: "+ mynumber +"</i></p><p><br />"+
                        myhymn+"</p><br /><a href='http://www.hymnsupport.example/app/support.php?android="+deviceInfo+"&title=Icilongo_Official&appversion=1.0.3-Hymn-Number-"+mynumber+"'>Report error</a><br /><br /><a href='http://www.hymnsupport.example/tunes'>Download Tunes</a> | <a href='http://www.hymnsupport.example/upload-tunes'>Upload your Own Recording</a><br /><br /><a href='http://www.hymnsite.example/icilongo'>Visit Website</a> | <a href='https://www.facebook.com/examplehymnal'>FaceBook </a><br /><br /><h3>Soli Deo Gloria</h3></body></html>";
                loadDataUrl(myUrl);
                dataFile = hymns[indexN-1][0]+"\t"+hymns[indexN-1][1]+"\r\n\r\n"+hymns[indexN-1][2];
                indexN = indexN - 1;
            }
        });

        // Opens MainActivity and finishes this screen, so Back from there does not return here.
        menume.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });

        // Sends dataFile as plain text with a store link appended, to any app that takes
        // ACTION_SEND text/plain. Before any hymn is shown, dataFile is empty and only the link
        // text is sent.
        share.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                StHymn = dataFile;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, StHymn+"\n\nClick on the link to download... \n\nhttps://play.google.com/store/apps/details?id=com.example.hymnal" );
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        // Twin of menume for themes "2" and "3", with the same action.
        menumelt.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });

        // Twin of share for themes "2" and "3", with the same text.
        sharelt.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                StHymn = dataFile;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, StHymn+"\n\nClick on the link to download... \n\nhttps://play.google.com/store/apps/details?id=com.example.hymnal" );
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });


    }

    /**
     * Renders one full HTML string in the results WebView: it escapes the text, sets up the view
     * again, requests a blank page, then loads the string as data. Every page in this class is
     * shown through here.
     */
    public void loadDataUrl(String myUrls){
        String html = myUrls;
        // The markup built in this class uses single-quoted attributes, so turning double quotes
        // into &#34; changes only the text. š is sent as a numeric entity so it renders from the
        // entity itself rather than from the declared encoding.
        html = html.replace("\"","&#34;").replace("\u0161", "&#353;");

        // an empty page resets myUrl to the default about screen
        if (html == "") {
            myUrl = "<html>"+myCss+"<head></head><body "+myCss2+">"
                    + "<h1> About Icilongo Levangeli </h1> <p> by <a href='http://www.publisher.example'>Hymnal Publishers</a> <br /> 2017</p<br /><a href='http://www.hymnsupport.example/app/support.php?appversion=2.2.3'>Report error</a><br /><br /><a href='http://www.hymnsupport.example/tunes'>Download Tunes</a> | <a href='http://www.hymnsupport.example/upload-tunes'>Upload your Own Recording</a><br /><br /><h3>Soli Deo Gloria</h3></body></html>";
        }

        // The view is looked up, and its client and settings are set again, on every call,
        // matching onCreate.
        WebView myText = (WebView) findViewById(R.id.results);
        myText.setWebViewClient(new MyAppWebViewClient());

        myText.getSettings().setJavaScriptEnabled(true);
        myText.getSettings().setLoadsImagesAutomatically(true);
        myText.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // about:blank is requested first, then the string is loaded as UTF-8 text/html with no
        // base URL; the links in pages built here are absolute, so they need no base.
        myText.loadUrl("about:blank");
        myText.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Items added in code get ids 0 to 6, matching the first seven cases of onOptionsItemSelected,
     * and each id is also its place in the order.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);

        menu.add(0, 0, 0,"Rate Us");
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

        // Cases 0 and 1 and the share case leave this screen running. The other cases that open a
        // screen also finish this one, so coming back needs a fresh Icilongo, which rereads
        // bgColor and fontSize in onCreate.
        switch (item.getItemId()) {

            case 0:
                RateUs.app_launched(this);
                return true;
            case 1:
                // Opens the publisher site in whatever app handles ACTION_VIEW for that address.
                Uri uri = Uri.parse("http://www.publisher.example");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
                return true;

            case 2: // Opens the Support screen
                startActivity(new Intent(Icilongo.this, Support.class));
                finish();
                return true;

            case 3:
                startActivity(new Intent(Icilongo.this, SendtoFriend.class));
                finish();
                return true;

            case 4:
                startActivity(new Intent(Icilongo.this, Download.class));
                finish();
                return true;
            case 5:

                // Opens the preferences screen for a result
                Intent i = new Intent(Icilongo.this, Preferrences.class);
                // Colors and font size are read only in onCreate, so settings changed there show
                // when Icilongo is next created.
                startActivityForResult(i, 1);
                finish();
                return true;
            case 6:
                startActivity(new Intent(Icilongo.this, About.class));
                finish();
                return true;
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the action bar.
                onBackPressed();
                return true;
            case R.id.home:
                startActivity(new Intent(Icilongo.this, MainActivity.class));
                finish();
                return true;
            case R.id.share:

                // Same text as the share buttons, except for a space before the line breaks.
                StHymn = dataFile;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, StHymn+" \n\nClick on the link to download... \n\nhttps://play.google.com/store/apps/details?id=com.example.hymnal" );
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;

            case R.id.edit:

                Intent intent = new Intent(Icilongo.this, Edit.class);

                // Edit receives the plain-text hymn plus a source line as its "title" extra.
                intent.putExtra("title", dataFile+"\r\nFrom Amagama Official - Amagama 1.0.3");

                startActivity(intent);

                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Navigation-list selections are not handled here; returning false reports that.
        return false;
    }

    /**
     * The hymns table, one row per title of Icilongo_Index.dataArray and in the same order:
     * [0] number, [1] title, [2] text. The hymn texts are not part of this source, so [2] is empty.
     */
    static final String[][] hymns = new String[Icilongo_Index.dataArray.length][];
    static {
        // Fills one row per index entry when the class is loaded, before any Icilongo instance
        // reads the table.
        for (int i = 0; i < hymns.length; i++) {
            // Splits on the first ". " only, so "61. Masibonge Inkosi" gives "61" and "Masibonge
            // Inkosi", and any later ". " stays in the title. Each entry must contain ". ":
            // without it the split has one part, and reading [1] throws during class loading.
            String[] numberAndTitle = Icilongo_Index.dataArray[i].split("\\. ", 2);
            hymns[i] = new String[] {numberAndTitle[0], numberAndTitle[1], ""};
        }
    }
}
