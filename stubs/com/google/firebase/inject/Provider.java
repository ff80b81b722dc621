// Stand-in for Firebase's Provider: gives a value on request.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
