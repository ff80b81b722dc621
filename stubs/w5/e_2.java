// Stand-in for the Tasks library's OnFailureListener.
package w5;

public interface e_2 {
    void d(Exception e);
}
