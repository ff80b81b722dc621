// Stand-in for Crashlytics' build-id mapping of a native library for one architecture.
package e6;

public final class y_2 {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public y_2(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
