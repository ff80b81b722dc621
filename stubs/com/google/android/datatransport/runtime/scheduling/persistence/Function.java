// Stand-in for the event store's Function: maps an input to a result.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface Function {
    Object apply(Object input);
}
