// Stand-in for a Firebase marker interface that the merged factory class declares; it has no members.
package com.google.firebase.components;

public interface ComponentMarker {
}
