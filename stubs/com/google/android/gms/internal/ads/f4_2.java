// Stand-in for a media parser's sample-size reader: a fixed size (-1 for none), the next size, the sample count.
package com.google.android.gms.internal.ads;

public interface f4_2 {
    int a();

    int b();

    int g();
}
