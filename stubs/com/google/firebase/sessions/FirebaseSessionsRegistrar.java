// Stand-in for Firebase's sessions registrar: its component, the sessions entry point, is built from the container's app Context.
package com.google.firebase.sessions;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import java.util.Iterator;

public final class FirebaseSessionsRegistrar {
    public final Context context;

    private FirebaseSessionsRegistrar(Context context) {
        this.context = context;
    }

    public static FirebaseSessionsRegistrar createComponent(ComponentContainer container) {
        Iterator contexts = container.setOf(Context.class).iterator();
        return new FirebaseSessionsRegistrar(contexts.hasNext() ? (Context) contexts.next() : null);
    }
}
