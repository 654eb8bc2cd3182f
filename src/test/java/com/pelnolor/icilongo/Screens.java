package com.pelnolor.icilongo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app the way a user does, for the tests. */
final class Screens {

    /** The app's store page, which Rate Us and Download Updates open. */
    static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.pelnolor.icilongo";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setting(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    /** The app's start, with the first launch's About screen left behind. */
    static MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Switches the app's start to its Search tab. */
    static MainActivity showSearchTab(MainActivity main) {
        ActionBar bar = main.getActionBar();
        bar.selectTab(bar.getTabAt(1));
        idle();
        return main;
    }

    static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Taps the Index row with this title and returns the hymn screen it opens. */
    static Icilongo openHymn(MainActivity main, String title) {
        tapRow(main.findViewById(R.id.listview1), Arrays.asList(Icilongo_Index.dataArray).indexOf(title));
        return follow(main, Icilongo.class);
    }

    static Icilongo openHymn(String title) {
        return openHymn(start(), title);
    }

    /** Types into the search box and picks the suggestion at this position. */
    static void pickSuggestion(Activity activity, String typed, int position) throws InterruptedException {
        AutoCompleteTextView box = activity.findViewById(R.id.autoCompleteTextView1);
        box.setText(typed);
        for (int i = 0; i < 200 && box.getAdapter().getCount() == Icilongo_Index.dataArray.length; i++) {
            Thread.sleep(10);
            idle();
        }
        box.showDropDown();
        idle();
        ListPopupWindow popup = ReflectionHelpers.getField(box, "mPopup");
        assertTrue(popup.performItemClick(position));
    }

    /** Builds the activity that this one started last, which must be of this class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String page(Activity activity, int webViewId) {
        WebView view = activity.findViewById(webViewId);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** The activity started last is this class, or an outside app viewing this address. */
    static void assertOpened(Activity from, Object target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (target instanceof Class) {
            assertEquals(((Class<?>) target).getName(), intent.getComponent().getClassName());
        } else {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(target, intent.getDataString());
        }
    }

    /** Picks each menu item id in turn and checks what it opened. */
    static void assertMenuOpens(Activity activity, Object... itemsAndTargets) {
        for (int i = 0; i < itemsAndTargets.length; i += 2) {
            assertTrue(shadowOf(activity).clickMenuItem((Integer) itemsAndTargets[i]));
            assertOpened(activity, itemsAndTargets[i + 1]);
        }
    }

    static String sharedText(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }
}
