// Stand-in for the data transport's SynchronizationException.
package v2;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
