// Stand-in for a Firebase platform-info marker interface that the merged factory class declares; it has no members.
package com.google.firebase.platforminfo;

public interface PlatformInfoMarker {
}
