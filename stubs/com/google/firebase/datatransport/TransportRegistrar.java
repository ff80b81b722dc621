// Stand-in for Firebase's transport registrar: its component, the transport factory, is built from the container's app Context.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import java.util.Iterator;

public final class TransportRegistrar {
    public final Context context;

    private TransportRegistrar(Context context) {
        this.context = context;
    }

    public static TransportRegistrar createComponent(ComponentContainer container) {
        Iterator contexts = container.setOf(Context.class).iterator();
        return new TransportRegistrar(contexts.hasNext() ? (Context) contexts.next() : null);
    }
}
