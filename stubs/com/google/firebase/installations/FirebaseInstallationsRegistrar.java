// Stand-in for Firebase's installations registrar: its component, the installations entry point, is built from the container's app Context.
package com.google.firebase.installations;

import android.content.Context;

import androidx.appcompat.widget.h4_2;

import java.util.Iterator;

public final class FirebaseInstallationsRegistrar {
    public final Context context;

    private FirebaseInstallationsRegistrar(Context context) {
        this.context = context;
    }

    public static FirebaseInstallationsRegistrar a(h4_2 container) {
        Iterator contexts = container.k(Context.class).iterator();
        return new FirebaseInstallationsRegistrar(contexts.hasNext() ? (Context) contexts.next() : null);
    }
}
