// Stand-in for Firebase's installations registrar: its component, the installations entry point, is built from the container's app Context.
package com.google.firebase.installations;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import java.util.Iterator;

public final class FirebaseInstallationsRegistrar {
    public final Context context;

    private FirebaseInstallationsRegistrar(Context context) {
        this.context = context;
    }

    public static FirebaseInstallationsRegistrar createComponent(ComponentContainer container) {
        Iterator contexts = container.setOf(Context.class).iterator();
        return new FirebaseInstallationsRegistrar(contexts.hasNext() ? (Context) contexts.next() : null);
    }
}
