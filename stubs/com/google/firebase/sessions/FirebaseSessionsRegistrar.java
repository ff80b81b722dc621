// Stand-in for Firebase's sessions registrar: its component, the sessions entry point, is built from the container's app Context.
package com.google.firebase.sessions;

import android.content.Context;

import androidx.appcompat.widget.h4_2;

import java.util.Iterator;

public final class FirebaseSessionsRegistrar {
    public final Context context;

    private FirebaseSessionsRegistrar(Context context) {
        this.context = context;
    }

    public static FirebaseSessionsRegistrar a(h4_2 container) {
        Iterator contexts = container.k(Context.class).iterator();
        return new FirebaseSessionsRegistrar(contexts.hasNext() ? (Context) contexts.next() : null);
    }
}
