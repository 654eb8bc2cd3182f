/*
 * Tests the screens outside the hymn view: About's tabs and pages, Download, Edit and Support with
 * their pages and menus, the Settings list, Rate Us and Tell a Friend, About's link routing, and
 * the crash handler. Most screens are reached from a hymn's menu through fromHymnMenu, as a user
 * would. Each check inspects the intent the screen started last.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Process;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadow.api.Shadow;

import static com.pelnolor.icilongo.Screens.assertMenuOpens;
import static com.pelnolor.icilongo.Screens.assertOpened;
import static com.pelnolor.icilongo.Screens.follow;
import static com.pelnolor.icilongo.Screens.openHymn;
import static com.pelnolor.icilongo.Screens.STORE_PAGE;
import static com.pelnolor.icilongo.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {


    /** Opens a screen the way a user does: from a hymn's menu item. */
    private static <T extends Activity> T fromHymnMenu(int item, Class<T> type) {
        // Each call opens a fresh launcher and hymn, so two calls in one test get separate
        // screens.
        Icilongo hymn = openHymn("1. Masibonge Inkosi");
        shadowOf(hymn).clickMenuItem(item);
        return follow(hymn, type);
    }

    @Test
    public void aboutShowsThreeTabsWithTheirPages() {
        // Menu item 6 opens About; tags, labels and content ids must match index by index in the
        // same order.
        About about = fromHymnMenu(6, About.class);
        TabHost host = about.findViewById(R.id.tabHost);
        String[] tabs = {"Developers", "Disclaimer", "Help"};
        int[] contents = {R.id.tab1, R.id.tab2, R.id.tab3};
        ShadowTabHost shadowHost = Shadow.extract(host);
        for (int i = 0; i < tabs.length; i++) {
            ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowHost.getSpecByTag(tabs[i]));
            assertEquals(tabs[i], tab.getIndicatorLabel());
            assertEquals(contents[i], tab.getContentViewId());
        }
        assertTrue(page(about, R.id.textView1).contains("<body><h1> About Icilongo Levangeli </h1>"));
        assertTrue(page(about, R.id.textView2).contains("<body> <h1>Disclaimer</h1>"));
        assertTrue(page(about, R.id.textView3).contains("<body><h1>Icilongo Levangeli</h1><p>1. Use the 'Next'"));
    }

    @Test
    public void searchItemInAboutAndSupportOpensMainActivity() {
        // About and Support are built directly, since only their search item is checked here.
        About about = Robolectric.setupActivity(About.class);
        assertMenuOpens(about, R.id.action_search, MainActivity.class);
        Support support = Robolectric.setupActivity(Support.class);
        assertMenuOpens(support, R.id.action_search, MainActivity.class);
    }

    @Test
    public void downloadLoadsItsPageAndLeadsOn() {
        Download download = fromHymnMenu(4, Download.class);
        WebView view = download.findViewById(R.id.webView1);
        assertEquals("http://www.hymnsite.example/download", shadowOf(view).getLastLoadedUrl());
        // The index and share buttons lead where menu items 0 and 6 do.
        download.findViewById(R.id.index).performClick();
        assertOpened(download, MainActivity.class);
        download.findViewById(R.id.share).performClick();
        assertOpened(download, SendtoFriend.class);
        assertMenuOpens(download, 0, MainActivity.class, 1, Preferrences.class, 2, RateUs.class,
                4, About.class, 5, Support.class, 6, SendtoFriend.class);
    }

    @Test
    public void downloadAndEditTakeTheNightTheme() {
        Screens.setting("bgColor", "2");
        // Both screens read bgColor when built; under 2 their window background must be the colour
        // 0xff303030.
        for (Activity screen : new Activity[] {fromHymnMenu(4, Download.class), fromHymnMenu(R.id.edit, Edit.class)}) {
            ColorDrawable background = (ColorDrawable) screen.getWindow().getDecorView().getBackground();
            assertEquals(0xff303030, background.getColor());
        }
    }

    @Test
    public void editPostsToTheEditAddressAndItsMenuLeadsOn() {
        Edit edit = fromHymnMenu(R.id.edit, Edit.class);
        assertTrue(page(edit, R.id.webView1).contains("<form action='http://www.hymnsite.example/app/edit.php' method='post'>"));
        assertMenuOpens(edit, 0, MainActivity.class, 1, Preferrences.class, 2, RateUs.class,
                3, Support.class, 4, SendtoFriend.class);
    }

    @Test
    public void supportLoadsItsPageWithTheDeviceLineAndItsMenuLeadsOn() {
        Support support = fromHymnMenu(2, Support.class);
        WebView view = support.findViewById(R.id.webView1);
        // The Support address embeds the Android release and SDK level, so the expected string is
        // built from Build at run time.
        assertEquals("http://www.hymns.example/app/support.php?android=version:-" + Build.VERSION.RELEASE
                + "-version:-" + Build.VERSION.SDK_INT + "-From:Contact-support-Icilongo_Official"
                + "&title=Icilongo_Official&appversion=1.0.3", shadowOf(view).getLastLoadedUrl());
        // Both the Up item and the home item lead to MainActivity, and items 0 and 4 both open the
        // store page.
        assertMenuOpens(support, android.R.id.home, MainActivity.class, R.id.home, MainActivity.class,
                5, Preferrences.class, 3, SendtoFriend.class, 6, About.class, 0, STORE_PAGE, 2, "http://www.hymns.example/support",
                1, "http://www.teachings.example", 4, STORE_PAGE);
    }

    /**
     * Taps a preference row, which opens a list dialog, then picks an entry; idling the main
     * looper after each step lets the dialog show and the click be handled.
     */
    private static void choose(Preferrences settings, int row, int entry) {
        ListView list = settings.getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
        Screens.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        Screens.idle();
    }

    @Test
    public void settingsChoicesReachTheNextHymnScreen() {
        Preferrences settings = fromHymnMenu(5, Preferrences.class);
        // Row 0 is bgColor and row 1 fontSize; entry 3 stores 4 and entry 2 stores 36, as the
        // assertions below confirm.
        choose(settings, 0, 3);
        choose(settings, 1, 2);
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(settings).getString("bgColor", null));
        assertEquals("36", PreferenceManager.getDefaultSharedPreferences(settings).getString("fontSize", null));
        // A new hymn screen reads the stored values when it starts.
        String page = page(openHymn("1. Masibonge Inkosi"), R.id.results);
        assertTrue(page.contains("body{color:#fff;}") && page.contains("font-size:36pt;"));
    }

    @Test
    public void rateUsAndTellAFriendSendTheirIntents() {
        RateUs rateUs = Robolectric.setupActivity(RateUs.class);
        assertOpened(rateUs, STORE_PAGE);
        // Both screens finish right after sending their intent.
        assertTrue(rateUs.isFinishing());

        SendtoFriend friend = Robolectric.setupActivity(SendtoFriend.class);
        assertTrue(Screens.sharedText(friend).endsWith("https://play.google.com/store/apps/details?id=com.example.hymnal"));
        assertTrue(friend.isFinishing());
    }

    @Test
    public void ownLinksStayInTheWebViewOthersGoOutside() {
        About about = Robolectric.setupActivity(About.class);
        // Clearing the started list first lets the null check below show that the two own links
        // started nothing.
        shadowOf(about).clearNextStartedActivities();
        WebView view = about.findViewById(R.id.textView1);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning false keeps these addresses loading inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://www.hymns1.example/tunes"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://teachings1.example/"));
        assertNull(shadowOf(about).getNextStartedActivity());
        for (String url : new String[] {"http://www.hymnsite.example/tunes", "mailto:info@hymnsite.example"}) {
            // Other addresses, a mail link included, go out as a view intent and are reported
            // handled.
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            assertOpened(about, url);
        }
        // With activity checking on, starting an address no app can open fails; the client must
        // still return true instead of letting that failure end the test.
        shadowOf(about.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "unknownscheme:hymn"));
    }

    @Test
    public void uncaughtExceptionRestartsMainActivityInANewTask() {
        // Setting up Download replaces the process-wide default handler, so the old one is saved
        // and restored to keep it out of later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Download download = Robolectric.setupActivity(Download.class);
            // The handler is called directly with a new exception; under Robolectric the restart
            // is recorded and the kill only marked, so both can be checked.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
            Intent restart = shadowOf(download).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
