// Stand-in for Firebase's ComponentRegistrarProcessor: turns a registrar into its components.
package l2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface d_2 {
    List b(ComponentRegistrar registrar);
}
