// Stand-in for Firebase's user-agent publisher: holds the registered library versions and the global registrar.
package x6;

import java.util.Set;

public final class b_2 {
    public final Set entries;
    public final c_2 registrar;

    public b_2(Set entries, c_2 registrar) {
        this.entries = entries;
        this.registrar = registrar;
    }
}
