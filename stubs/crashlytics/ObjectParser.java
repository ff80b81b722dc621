// Stand-in for Crashlytics' JSON ObjectParser: reads one value from a JsonReader.
package crashlytics;

import android.util.JsonReader;

import java.io.IOException;

public interface ObjectParser {
    Object parse(JsonReader reader) throws IOException;
}
