// Stand-in for Crashlytics' binary image: a loaded library's base address, size, name and uuid.
package d2;

public final class i_2 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public i_2(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
