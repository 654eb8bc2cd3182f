/*
 * Checks the launcher's two tabs, the row count of the list each tab shows, and that About opens
 * only on the first launch.
 */
package com.pelnolor.icilongo;

import android.app.ActionBar;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithIndexAndSearchTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ActionBar bar = activity.getActionBar();
        assertEquals(2, bar.getTabCount());
        assertEquals("Index", bar.getTabAt(0).getText());
        assertEquals("Search", bar.getTabAt(1).getText());

        ListView index = activity.findViewById(R.id.listview1);
        assertEquals(259, index.getCount());
        assertEquals("1. Masibonge Inkosi", index.getItemAtPosition(0));

        // Switching tabs removes the Index fragment and adds the Search one, so a new list with
        // the same id replaces the old one.
        Screens.showSearchTab(activity);
        ListView search = activity.findViewById(R.id.listview1);
        assertTrue(search != index);
        assertEquals(259, search.getCount());
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof Search_Tab);
    }

    @Test
    public void firstLaunchOnlyOpensAbout() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        Intent about = shadowOf(first).getNextStartedActivity();
        assertEquals(About.class.getName(), about.getComponent().getClassName());

        // The first start stored the first-launch flag as false, so a second start in the same
        // test finds it set and starts nothing.
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
