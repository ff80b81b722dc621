// Stand-in for the ads SDK's async function input; the app passes it through unread.
package com.google.android.gms.internal.ads;

public interface AsyncInput {
}
