// Stand-in for Crashlytics' report: its top-level fields and attached files; a is the report charset.
package e6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class s1_2 {
    public static final Charset a = StandardCharsets.UTF_8;
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final List<b0_2> files;

    public s1_2(String sdkVersion, String gmpAppId, int platform, List<b0_2> files) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.files = files;
    }
}
