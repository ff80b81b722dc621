package app.main;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Undo record. A step is one or more rows with the same step number; each row keeps the state a
 * changed cell had before the step. cell is the given a step entered, or -1 for a solver step.
 */
public final class StepsDatabase extends SQLiteOpenHelper {

    public StepsDatabase(Context context) {
        super(context, "steps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Steps (id INTEGER PRIMARY KEY AUTOINCREMENT, step INTEGER, cell INTEGER, target INTEGER, status INTEGER, value INTEGER, candidates TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Steps");
        onCreate(db);
    }

    /**
     * Records the cells whose state differs between before and after, as one step. Each state is
     * status, value and the nine candidate flags.
     */
    public void addStep(int cell, int[][] before, int[][] after) {
        SQLiteDatabase db = getWritableDatabase();
        long step = 1;
        try (Cursor cursor = db.rawQuery("SELECT MAX(step) FROM Steps", null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                step = cursor.getLong(0) + 1;
            }
        }
        for (int i = 0; i < before.length; i++) {
            if (java.util.Arrays.equals(before[i], after[i])) {
                continue;
            }
            StringBuilder candidates = new StringBuilder();
            for (int j = 2; j < 11; j++) {
                candidates.append(before[i][j]);
            }
            ContentValues values = new ContentValues();
            values.put("step", step);
            values.put("cell", cell);
            values.put("target", i);
            values.put("status", before[i][0]);
            values.put("value", before[i][1]);
            values.put("candidates", candidates.toString());
            db.insert("Steps", null, values);
        }
    }

    public void deleteSteps(int cell) {
        getWritableDatabase().delete("Steps", "cell = ?", new String[]{Integer.toString(cell)});
    }

    /**
     * Removes the last step and returns its rows as target, status, value, nine candidates and the
     * step's cell; null when nothing is recorded.
     */
    public ArrayList<int[]> takeLastStep() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<int[]> rows = new ArrayList<>();
        String step;
        try (Cursor cursor = db.rawQuery("SELECT MAX(step) FROM Steps", null)) {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            step = cursor.getString(0);
        }
        try (Cursor cursor = db.rawQuery("SELECT target, status, value, candidates, cell FROM Steps WHERE step = ?", new String[]{step})) {
            while (cursor.moveToNext()) {
                int[] row = new int[13];
                row[0] = cursor.getInt(0);
                row[1] = cursor.getInt(1);
                row[2] = cursor.getInt(2);
                String candidates = cursor.getString(3);
                for (int j = 0; j < 9; j++) {
                    row[3 + j] = candidates.charAt(j) - '0';
                }
                row[12] = cursor.getInt(4);
                rows.add(row);
            }
        }
        db.delete("Steps", "step = ?", new String[]{step});
        return rows;
    }
}
