// Stand-in for the remote config's fetched result: the values it holds.
package config;

import java.util.Map;

public final class FetchedConfig {
    public final Map<String, String> values;

    public FetchedConfig(Map<String, String> values) {
        this.values = values;
    }
}
