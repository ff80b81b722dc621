/*
 * Builds the splash activity, takes the intent it starts and feeds that same intent to
 * MainActivity, so the main screen runs with whatever the launcher sent. Native graphics mode
 * gives real drawing, which is what the bitmap capture at the end relies on.
 */
package com.teldarel.stepsudokusolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user opens it: the launcher screen hands over to the main screen. Also the
 * README's start command: it prints what the main screen shows and saves it as
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenWithItsGrid() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The launcher must both start MainActivity and finish itself; either check failing means
        // the hand-over is broken.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        GridLayout board = main.findViewById(R.id.board);
        // 81 children means one view for each cell of the 9x9 board.
        assertEquals(81, board.getChildCount());
        for (SingleCellView cell : main.cells) {
            assertEquals(View.VISIBLE, cell.getVisibility());
            // A positive width shows that layout has run, not just inflation.
            assertTrue(cell.getWidth() > 0);
        }

        System.out.println("Main screen: status '" + main.statusText.getText() + "', count '" + main.countText.getText()
                + "', message '" + main.messageText.getText() + "'");
        View root = main.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this needs the decor view to be laid
        // out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory, and
        // FileOutputStream throws if the target folder does not exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
