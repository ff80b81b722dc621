// Stand-in for the event store's Function: maps an input to a result.
package u2;

public interface i_2 {
    Object apply(Object input);
}
