// Stand-in for Crashlytics' JSON ObjectParser: reads one value from a JsonReader.
package h5;

import android.util.JsonReader;

import java.io.IOException;

public interface x_2 {
    Object e(JsonReader reader) throws IOException;
}
