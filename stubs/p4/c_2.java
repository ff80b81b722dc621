// Stand-in for the Tasks library's OnCompleteListener.
package p4;

public interface c_2 {
    void a(h_2 task);
}
