// Stand-in for a serialization element visitor: called with each element index of a descriptor.
package serialization;

public interface ElementVisitor {
    void visitElement(SerialDescriptor descriptor, int index);
}
