// Stand-in for Crashlytics' report File: a file name and its contents.
package crashlytics;

public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
