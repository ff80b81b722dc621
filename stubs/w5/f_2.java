// Stand-in for a Firebase marker interface that the merged factory class declares; it has no members.
package w5;

public interface f_2 {
}
