// Stand-in for a serialization configuration held by an element visitor; its members are not read.
package d6;

public interface i_2 {
}
