// Stand-in for Crashlytics' report File: a file name and its contents.
package e6;

public final class b0_2 {
    public final String filename;
    public final byte[] contents;

    public b0_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
