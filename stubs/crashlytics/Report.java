// Stand-in for Crashlytics' report: its top-level fields and attached files; UTF_8 is the report charset.
package crashlytics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Report {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final List<ReportFile> files;

    public Report(String sdkVersion, String gmpAppId, int platform, List<ReportFile> files) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.files = files;
    }
}
