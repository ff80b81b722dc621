// Stand-in for a serialization element visitor: called with each element index of a descriptor.
package d6;

public interface h_2 {
    void a(g_2 descriptor, int index);
}
