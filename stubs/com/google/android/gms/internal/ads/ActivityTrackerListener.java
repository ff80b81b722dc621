// Stand-in for the ads SDK's activity tracker listener.
package com.google.android.gms.internal.ads;

public interface ActivityTrackerListener {
    void onEvent(TrackerEvent event);
}
