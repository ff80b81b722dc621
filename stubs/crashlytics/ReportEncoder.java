// Stand-in for Firebase's JSON data encoder, set up for the Crashlytics report.
package crashlytics;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Base64;

public final class ReportEncoder {
    /** Writes the report as JSON; file contents go as Base64 text. */
    public void encode(Report report, Writer out) throws IOException {
        JsonWriter json = new JsonWriter(out);
        json.beginObject();
        json.name("sdkVersion").value(report.sdkVersion);
        json.name("gmpAppId").value(report.gmpAppId);
        json.name("platform").value(report.platform);
        json.name("files").beginArray();
        for (ReportFile file : report.files) {
            json.beginObject();
            json.name("filename").value(file.filename);
            json.name("contents").value(Base64.getEncoder().encodeToString(file.contents));
            json.endObject();
        }
        json.endArray();
        json.endObject();
        json.flush();
    }
}
