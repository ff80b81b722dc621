// Stand-in for the Tasks library's queued completion listener.
package p4;

public interface n_2 {
    void a(h_2 task);
}
