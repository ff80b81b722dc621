// Stand-in for Firebase's Deferred handler: called with the provider once it is available.
package s6;

public interface a_2 {
    void c(c_2 provider);
}
