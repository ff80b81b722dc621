// Stand-in for the data transport's TransportContext builder.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        backendName = name;
        return this;
    }

    public TransportContextBuilder setPriority(Priority value) {
        if (value == null) {
            throw new NullPointerException("Null priority");
        }
        priority = value;
        return this;
    }

    /**
     * Unlike the data transport's builder, this stub lacks setExtras; extras stay null unless set
     * directly.
     */
    public TransportContext build() {
        String missing = (backendName == null ? " backendName" : "") + (priority == null ? " priority" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(backendName, priority, extras);
    }
}
