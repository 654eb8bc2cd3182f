/*
 * Exercises the Search tab of MainActivity: tapping a row or picking a suggestion shows a results
 * dialog, the clear and close buttons empty the search box, and the list background follows
 * bgColor. Each test starts from Screens.start, so the first-launch About intent is already
 * cleared.
 */
package com.pelnolor.icilongo;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.pelnolor.icilongo.Screens.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static MainActivity searchTab() {
        return Screens.showSearchTab(Screens.start());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void searchRowOpensResultDialog() {
        MainActivity main = searchTab();
        // Position 3 is zero-based, so it is the fourth hymn; a tapped row titles the dialog plain
        // Search Results, while a picked suggestion adds the hymn to the title.
        Screens.tapRow(main.findViewById(R.id.listview1), 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Search Results", shadowOf(dialog).getTitle());
        assertEquals("4. Ngino Jesu", text(dialog, R.id.results));
    }

    @Test
    public void searchSuggestionOpensDialogWhoseCloseEmptiesTheBox() throws Exception {
        MainActivity main = searchTab();
        Screens.pickSuggestion(main, "Ngino", 0);
        TextView box = main.findViewById(R.id.autoCompleteTextView1);
        assertEquals("4. Ngino Jesu", box.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Search Results: 4. Ngino Jesu", shadowOf(dialog).getTitle());
        assertEquals("4. Ngino Jesu", text(dialog, R.id.results));
        // Closing the dialog also empties the box that the suggestion filled.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", box.getText().toString());
    }

    @Test
    public void clearButtonEmptiesTheBoxOnBothTabs() {
        MainActivity main = Screens.start();
        TextView box = main.findViewById(R.id.autoCompleteTextView1);
        box.setText("Ngi");
        main.findViewById(R.id.clear).performClick();
        assertEquals("", box.getText().toString());

        main = searchTab();
        box = main.findViewById(R.id.autoCompleteTextView1);
        box.setText("Ngi");
        main.findViewById(R.id.clear).performClick();
        assertEquals("", box.getText().toString());
    }

    @Test
    public void listBackgroundFollowsBgColor() {
        String[][] looks = {{"1", "light"}, {"2", "dark"}, {"4", "light"}};
        for (String[] look : looks) {
            setting("bgColor", look[0]);
            // Only bgColor 2 gives the dark list; both 1 and 4 give the light one, on either tab.
            int expected = look[1].equals("dark") ? android.R.color.background_dark : android.R.color.background_light;
            // searchTab calls start anew, so each pass builds two fresh activities that read the
            // setting just written.
            for (MainActivity main : new MainActivity[] {Screens.start(), searchTab()}) {
                ListView list = main.findViewById(R.id.listview1);
                assertEquals(main.getColor(expected), ((ColorDrawable) list.getBackground()).getColor());
            }
        }
    }
}
