/*
 * Checks the display boards: the selector's first two buttons open the Allahabad and Lucknow
 * boards, and each board shows a header row followed by one row per court in session. Data rows
 * alternate between two colour schemes, and the Restart button starts the board again.
 */
package in.alvatix.alvatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

public class DisplayBoardTest extends AppTest {
    @Test
    public void boardsShowEveryCourtInSessionFromTheirBench() throws Exception {
        DisplaySelector selector = open(DisplaySelector.class);
        // The buttons are children of the layout root, which is the content view's first child;
        // index 0 opens Allahabad and index 1 opens Lucknow.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);

        buttons.getChildAt(0).performClick();
        DisplayAllahabad allahabad = open(DisplayAllahabad.class, started(selector, DisplayAllahabad.class));
        // Waits for more than one row, because the header row is present before the fetched rows
        // arrive.
        waitFor(() -> allahabad.tl.getChildCount() > 1);
        assertRows(allahabad.tl, new String[][] {{"Court No.", "Serial No.", "List Type"},
                {"1", "14", "Fresh"}, {"3", "27", "Daily Cause List"}, {"4", "5", "Supplementary"}});

        buttons.getChildAt(1).performClick();
        DisplayLucknow lucknow = open(DisplayLucknow.class, started(selector, DisplayLucknow.class));
        waitFor(() -> lucknow.tl.getChildCount() > 1);
        assertRows(lucknow.tl, new String[][] {{"Court No.", "Serial No.", "List Type"},
                {"1", "8", "Fresh"}, {"3", "33", "Daily Cause List"}});
    }

    @Test
    public void rowsAlternateColoursAndRestartOpensAFreshBoard() throws Exception {
        DisplayAllahabad board = open(DisplayAllahabad.class);
        waitFor(() -> board.tl.getChildCount() > 1);
        // Data rows, from index 1, alternate: a blue background with light grey text, then magenta
        // with blue text.
        int[] backgrounds = {Color.BLUE, Color.MAGENTA, Color.BLUE};
        int[] texts = {Color.LTGRAY, Color.BLUE, Color.LTGRAY};
        for (int i = 0; i < backgrounds.length; i++) {
            TableRow row = (TableRow) board.tl.getChildAt(i + 1);
            assertEquals(backgrounds[i], ((ColorDrawable) row.getBackground()).getColor());
            assertEquals(texts[i], ((TextView) row.getChildAt(0)).getCurrentTextColor());
        }
        Button restart = (Button) ((ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("Restart", restart.getText().toString());
        restart.performClick();
        // Only the started intent is checked; the new board is not opened.
        started(board, DisplayAllahabad.class);
    }

    private static void assertRows(TableLayout table, String[][] expected) {
        // Row counts are compared first, so an extra or missing row fails here rather than as a
        // cell mismatch.
        assertEquals(expected.length, table.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            String[] cells = new String[row.getChildCount()];
            for (int j = 0; j < cells.length; j++) {
                cells[j] = ((TextView) row.getChildAt(j)).getText().toString();
            }
            assertArrayEquals(expected[i], cells);
        }
    }
}
