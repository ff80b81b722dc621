/*
 * Holds one static array of five int constants, shared by all users.
 */
package app.main;

public abstract class ResourceIds {
    public static final int[] cellViewAttrs = {2130903094, 2130903529, 2130903701, 2130903907, 2130903988};
}
