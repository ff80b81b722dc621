// Stand-in for Firebase's Lazy: asks its provider once, on the first get, and keeps the value.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class Lazy {
    private Provider provider;
    private volatile Object value;

    public Lazy(Provider provider) {
        this.provider = provider;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
