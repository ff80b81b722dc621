// Stand-in for the data transport's SQLite event store: its cursor helper and its payload encoding.
package u2;

import android.database.Cursor;

public final class k_2 {
    public static final l2.b_2 y = new l2.b_2("proto");

    /** Applies the function to the cursor, then closes it. */
    public static Object h(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
