/*
 * Goes from the main screen's options dialog to the learning-resources screen and checks its list:
 * seven rows, each titled from the activity's resources list, and taps on a row or its go-to-link
 * button start ACTION_VIEW intents for fixed addresses.
 */
package com.teldarel.stepsudokusolver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LearningResourcesTest {

    @Test
    public void listsSevenLinksAndOpensTheOneTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.optionsButton).performClick();
        // The options menu is a Dialog, so its buttons are found through the latest dialog, not
        // the activity's views.
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.learningButton).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LearningResourcesActivity.class.getName(), open.getComponent().getClassName());

        LearningResourcesActivity screen = Robolectric.buildActivity(LearningResourcesActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.learningRecyclerView);
        // The child count works as a row count only because the RecyclerView used under test lays
        // out every item with no recycling.
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.linkTitleTextView);
            // Titles are matched in order, so row i must be bound to item i.
            assertEquals(screen.resources.get(i).title, title.getText().toString());
        }
        assertEquals("SudokuWiki.org", ((TextView) list.getChildAt(0).findViewById(R.id.linkTitleTextView)).getText().toString());

        // Tapping the row itself opens its link; row 4 below checks the button path instead.
        list.getChildAt(1).performClick();
        Intent row = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, row.getAction());
        assertEquals("https://hodoku.sourceforge.net/en/index.php", row.getDataString());

        list.getChildAt(4).findViewById(R.id.goToLinkButton).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started by the click just made.
        assertEquals("https://sudoku.coach/", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
