// Stand-in for a Firebase platform-info marker interface that the merged factory class declares; it has no members.
package x6;

public interface e_2 {
}
