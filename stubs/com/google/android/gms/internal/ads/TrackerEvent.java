// Stand-in for an ads SDK event sent to the activity tracker's listeners.
package com.google.android.gms.internal.ads;

public final class TrackerEvent {
    public final String name;

    public TrackerEvent(String name) {
        this.name = name;
    }
}
