// Stand-in for Firebase's Provider: gives a value on request.
package s6;

public interface c_2 {
    Object get();
}
