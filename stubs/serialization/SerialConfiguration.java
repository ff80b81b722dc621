// Stand-in for a serialization configuration held by an element visitor; its members are not read.
package serialization;

public interface SerialConfiguration {
}
