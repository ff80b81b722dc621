// Stand-in for Firebase's Deferred handler: called with the provider once it is available.
package com.google.firebase.inject;

public interface DeferredHandler {
    void handle(Provider provider);
}
