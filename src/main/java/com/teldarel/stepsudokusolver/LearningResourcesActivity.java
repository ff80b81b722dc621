/*
 * Shows a fixed list of Sudoku learning links: onCreate fills the resources list with Link
 * entries, then binds it to the RecyclerView through a LinkAdapter that receives this activity as
 * its LinkActions.
 */
package com.teldarel.stepsudokusolver;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.CompatActivity;

import java.util.ArrayList;

import main.Link;
import app.main.LinkAdapter;
import app.main.LinkActions;

public class LearningResourcesActivity extends CompatActivity implements LinkActions {

    public RecyclerView recyclerView;
    /**
     * Filled only in onCreate, before the adapter is created from it, so the adapter starts with
     * all seven entries in the order they are added.
     */
    public final ArrayList<Link> resources = new ArrayList<Link>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_resources);

        // Add the learning resource links
        resources.add(new Link("https://www.sudokuwiki.org/", "SudokuWiki.org"," Wonderful Website with techniques, explanations and a great solver"));
        resources.add(new Link("https://hodoku.sourceforge.net/en/index.php", "HoDoKu, a Sudoku generator/solver/trainer/analyzer"," Great Website for Sudoku players to learn new techniques"));
        resources.add(new Link("https://www.sudokusnake.com/", "Sudoku Snake", "Very nice website with downloadable application and description of solving techniques"));
        resources.add(new Link("http://forum.enjoysudoku.com", "The New Sudoku Players Forum", "Active Forum on Sudoku."));
        resources.add(new Link("https://sudoku.coach/", "Sudoku.coach", "Very nice website to play and learn. Includes a GREAT SOLVER"));
        resources.add(new Link("https://www.youtube.com/@SudokuGuy", "Sudoku Guy (Youtube Channel)", "Very detailed Youtube Channel on Sudoku Solving Techniques"));
        resources.add(new Link("https://www.youtube.com/channel/UCdh4SoUiHPACqY1SGumgKYQ", "Sudoku Swami (Youtube Channel)", "Very descriptive Youtube Channel on Sudoku Solving Techniques"));

        // The layout must be set first, or findViewById cannot find the list view.
        recyclerView = findViewById(R.id.learningRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // Passes this activity as the LinkActions argument, so link actions coming from the
        // adapter are handled here.
        LinkAdapter adapter = new LinkAdapter(resources, this);
        recyclerView.setAdapter(adapter);
    }
}
