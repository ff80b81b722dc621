// Stand-in for Firebase's global library-version registrar: one shared instance holding name/version pairs.
package x6;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public static volatile c_2 u;
    public final Set<String> versions = new HashSet<>();

    public c_2(int kind) {
    }
}
