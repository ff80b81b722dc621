// Stand-in for Crashlytics' binary image builder: base address, size, name and optional uuid.
package crashlytics;

public final class BinaryImageBuilder {
    public final int kind;
    public Long baseAddress;
    public Long size;
    public String name;
    public String uuid;

    public BinaryImageBuilder(int kind) {
        this.kind = kind;
    }

    public BinaryImage build() {
        String missing = (baseAddress == null ? " baseAddress" : "") + (size == null ? " size" : "") + (name == null ? " name" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BinaryImage(baseAddress, size, name, uuid);
    }
}
