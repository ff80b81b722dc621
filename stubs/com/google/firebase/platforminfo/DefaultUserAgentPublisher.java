// Stand-in for Firebase's user-agent publisher: holds the registered library versions and the global registrar.
package com.google.firebase.platforminfo;

import java.util.Set;

public final class DefaultUserAgentPublisher {
    public final Set entries;
    public final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set entries, GlobalLibraryVersionRegistrar registrar) {
        this.entries = entries;
        this.registrar = registrar;
    }
}
