// Stand-in for the remote config's fetched result: the values it holds.
package k5;

import java.util.Map;

public final class a_2 {
    public final Map<String, String> values;

    public a_2(Map<String, String> values) {
        this.values = values;
    }
}
