/*
 * Tests the hymn screen Icilongo: which hymn an index row or search suggestion opens, how next and
 * prev step and wrap, how bgColor and fontSize shape the page and buttons, and what share, edit
 * and the menu send out. Screens opens each hymn by tapping its index row and building the
 * activity the tap started. Each check reads the last HTML loaded into a WebView.
 */
package com.pelnolor.icilongo;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.pelnolor.icilongo.Screens.assertMenuOpens;
import static com.pelnolor.icilongo.Screens.assertOpened;
import static com.pelnolor.icilongo.Screens.follow;
import static com.pelnolor.icilongo.Screens.openHymn;
import static com.pelnolor.icilongo.Screens.STORE_PAGE;
import static com.pelnolor.icilongo.Screens.page;
import static com.pelnolor.icilongo.Screens.setting;
import static com.pelnolor.icilongo.Screens.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IcilongoTest {

    /**
     * The invitation tail that each shared hymn text ends with; it matches what SendtoFriend sends
     * after its first line.
     */
    private static final String DOWNLOAD =
            "\n\nClick on the link to download... \n\nhttps://play.google.com/store/apps/details?id=com.example.hymnal";

    /**
     * Matches the heading and the number line together, so a wrong row or a wrong number fails
     * even when the title is right.
     */
    private static void assertShows(Icilongo hymn, String number, String title) {
        String page = page(hymn, R.id.results);
        assertTrue(page, page.contains("<h2>Iculo le: " + title + "</h2><p><i>Hymn Number: " + number + "</i>"));
    }

    @Test
    public void indexRowOpensThatHymnInTheSettingsLook() {
        // Settings are written before the hymn opens, because the screen reads them when it
        // starts; bgColor 4 gives white text.
        setting("bgColor", "4");
        setting("fontSize", "36");
        Icilongo hymn = openHymn("12. Luyisimanga Uthando Lolu");
        assertShows(hymn, "12", "Luyisimanga Uthando Lolu");
        String page = page(hymn, R.id.results);
        assertTrue(page.contains("<style>h1,h2,h3,h4,p,a,a:visited{color:#fff;}body{color:#fff;}</style>"));
        assertTrue(page.contains("font-size:36pt;"));
        assertTrue(page.contains("&title=Icilongo_Official&appversion=1.0.3-Hymn-Number-12'>Report error</a>"));
        assertTrue(page.contains("<a href='http://www.hymnsupport.example/tunes'>Download Tunes</a>"));
    }

    @Test
    public void searchSuggestionOpensThatHymn() throws Exception {
        MainActivity main = Screens.start();
        Screens.pickSuggestion(main, "Luyis", 0);
        assertShows(follow(main, Icilongo.class), "12", "Luyisimanga Uthando Lolu");
    }

    @Test
    public void repeatedTitlesOpenTheRowTheyName() {
        MainActivity main = Screens.start();
        // Each title appears under two numbers, so the second row of a pair must show its own
        // number, not the first match.
        String[][] rows = {{"1", "Masibonge Inkosi"}, {"61", "Masibonge Inkosi"}, {"25", "Yeka Uthando"},
                {"198", "Yeka Uthando"}, {"40", "Indaba Emnandi"}, {"164", "Indaba Emnandi"},
                {"69", "Thela Moya"}, {"005", "Thela Moya"}, {"170", "Sekusile"}, {"256", "Sekusile"}};
        for (String[] row : rows) {
            assertShows(openHymn(main, row[0] + ". " + row[1]), row[0], row[1]);
        }
    }

    @Test
    public void nextAndPrevStepOneRowAndWrapAtTheEnds() {
        Icilongo hymn = openHymn("1. Masibonge Inkosi");
        View next = hymn.findViewById(R.id.next);
        View prev = hymn.findViewById(R.id.prev);
        next.performClick();
        assertShows(hymn, "2", "Ukumbonga Ujesu");
        prev.performClick();
        prev.performClick();
        assertShows(hymn, "013", "Singabahambayo");
        hymn.findViewById(R.id.share).performClick();
        // A shared hymn is its number, a tab, its title, a blank line and the download tail.
        assertEquals("013\tSingabahambayo\r\n\r\n" + DOWNLOAD, sharedText(hymn));
        next.performClick();
        assertShows(hymn, "1", "Masibonge Inkosi");

        Icilongo late = openHymn("007. Phakamani Makristu");
        late.findViewById(R.id.next).performClick();
        assertShows(late, "008", "Wazithwal Izono");
    }

    @Test
    public void darkThemeStepsAndSharesWithTheLightButtons() {
        // Under bgColor 2 only the light button set is visible, so the steps, share and menu go
        // through the lt ids; the menu button goes home and closes the hymn.
        setting("bgColor", "2");
        Icilongo hymn = openHymn("1. Masibonge Inkosi");
        hymn.findViewById(R.id.prevlt).performClick();
        assertShows(hymn, "013", "Singabahambayo");
        hymn.findViewById(R.id.nextlt).performClick();
        hymn.findViewById(R.id.nextlt).performClick();
        assertShows(hymn, "2", "Ukumbonga Ujesu");
        hymn.findViewById(R.id.sharelt).performClick();
        assertEquals("2\tUkumbonga Ujesu\r\n\r\n" + DOWNLOAD, sharedText(hymn));
        hymn.findViewById(R.id.menumelt).performClick();
        assertOpened(hymn, MainActivity.class);
        assertTrue(hymn.isFinishing());
    }

    @Test
    public void settingsPickBackgroundTextColourAndFontSize() {
        // Each row holds a bgColor value, its background drawable, the body text colour, and
        // whether the light buttons show; 7 gives the same look as 1.
        Object[][] looks = {{"1", R.drawable.background9, "#000000", false}, {"2", R.drawable.background4, "#fff", true},
                {"3", R.drawable.background6, "#fff", true}, {"4", R.drawable.background1, "#fff", false},
                {"5", R.drawable.background0, "#000000", false}, {"7", R.drawable.background9, "#000000", false}};
        MainActivity main = Screens.start();
        for (Object[] look : looks) {
            setting("bgColor", (String) look[0]);
            Icilongo hymn = openHymn(main, "1. Masibonge Inkosi");
            assertSame(hymn.getDrawable((Integer) look[1]).getConstantState(),
                    hymn.findViewById(R.id.lnear).getBackground().getConstantState());
            assertTrue(page(hymn, R.id.results).contains("body{color:" + look[2] + ";}"));
            int lightButtons = (Boolean) look[3] ? View.VISIBLE : View.GONE;
            int plainButtons = (Boolean) look[3] ? View.GONE : View.VISIBLE;
            // The two button sets are exclusive: for every value one set is visible and the other
            // gone.
            for (int id : new int[] {R.id.nextlt, R.id.prevlt, R.id.menumelt, R.id.sharelt}) {
                assertEquals(lightButtons, hymn.findViewById(id).getVisibility());
            }
            for (int id : new int[] {R.id.next, R.id.prev, R.id.watsapp, R.id.share}) {
                assertEquals(plainButtons, hymn.findViewById(id).getVisibility());
            }
        }
        // Sizes 12 and 20 both come out as 16pt, 16 becomes 26pt, and 36 stays 36pt.
        String[][] sizes = {{"12", "16pt"}, {"16", "26pt"}, {"36", "36pt"}, {"20", "16pt"}};
        for (String[] size : sizes) {
            setting("fontSize", size[0]);
            assertTrue(page(openHymn(main, "1. Masibonge Inkosi"), R.id.results).contains("font-size:" + size[1] + ";"));
        }
    }

    @Test
    public void shareButtonAndShareItemSendTheHymnText() {
        Icilongo hymn = openHymn("12. Luyisimanga Uthando Lolu");
        hymn.findViewById(R.id.share).performClick();
        assertEquals("12\tLuyisimanga Uthando Lolu\r\n\r\n" + DOWNLOAD, sharedText(hymn));
        shadowOf(hymn).clickMenuItem(R.id.share);
        // The menu item's text differs from the button's by one space before the tail.
        assertEquals("12\tLuyisimanga Uthando Lolu\r\n\r\n " + DOWNLOAD, sharedText(hymn));
    }

    @Test
    public void editItemOpensTheFormWithTheHymnText() {
        Icilongo hymn = openHymn("12. Luyisimanga Uthando Lolu");
        shadowOf(hymn).clickMenuItem(R.id.edit);
        // Edit closes the hymn screen and starts the form with the number and title, line breaks
        // written as &#10;.
        assertTrue(hymn.isFinishing());
        Edit edit = follow(hymn, Edit.class);
        assertTrue(page(edit, R.id.webView1).contains(
                "<textarea name='body' rows=35 cols=40>\n12\tLuyisimanga Uthando Lolu&#10;&#10;&#10;From Amagama Official - Amagama 1.0.3</textarea>"));
    }

    @Test
    public void editEscapesMarkupLineBreaksAndS() {
        // Markup, a CR LF pair and a non-ASCII letter: < becomes &lt;, the pair becomes one &#10;,
        // and š becomes &#353;.
        Intent intent = new Intent().putExtra("title", "a<b\r\n\u0161u");
        Edit edit = Robolectric.buildActivity(Edit.class, intent).setup().get();
        assertTrue(page(edit, R.id.webView1).contains(">\na&lt;b&#10;&#353;u</textarea>"));
    }

    @Test
    public void menuButtonHomeUpAndMenuItemsGoWhereTheySay() {
        Icilongo hymn = openHymn("1. Masibonge Inkosi");
        // In the plain button set, the watsapp id is the menu button and leads to MainActivity.
        hymn.findViewById(R.id.watsapp).performClick();
        assertOpened(hymn, MainActivity.class);

        Icilongo up = openHymn("1. Masibonge Inkosi");
        // Up only finishes the hymn screen and starts nothing, so Back lands on whatever opened
        // it.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        assertNull(shadowOf(up).getNextStartedActivity());

        // Pairs of menu item id and target; a string target is an address viewed by an outside
        // app, and a class is one of this app's activities.
        assertMenuOpens(openHymn("1. Masibonge Inkosi"), R.id.home, MainActivity.class,
                0, STORE_PAGE, 1, "http://www.publisher.example", 2, Support.class, 3, SendtoFriend.class,
                4, Download.class, 5, Preferrences.class, 6, About.class);
    }
}
