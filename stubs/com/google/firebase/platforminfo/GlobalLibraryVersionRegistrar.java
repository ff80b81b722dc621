// Stand-in for Firebase's global library-version registrar: one shared instance holding name/version pairs.
package com.google.firebase.platforminfo;

import java.util.HashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar instance;
    public final Set<String> versions = new HashSet<>();

    public GlobalLibraryVersionRegistrar(int kind) {
    }
}
