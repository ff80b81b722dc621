// Stand-in for a serialization descriptor passed to element visitors; its members are not read.
package d6;

public interface g_2 {
}
