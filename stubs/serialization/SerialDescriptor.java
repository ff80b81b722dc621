// Stand-in for a serialization descriptor passed to element visitors; its members are not read.
package serialization;

public interface SerialDescriptor {
}
