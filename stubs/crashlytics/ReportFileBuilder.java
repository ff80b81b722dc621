// Stand-in for Crashlytics' report File builder, which the optimizer merged with other two-field holders; kind and
// mode are the numbers it was made with.
package crashlytics;

public final class ReportFileBuilder {
    public final int kind;
    public final int mode;
    public String filename;
    public byte[] contents;

    public ReportFileBuilder(int kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }
}
