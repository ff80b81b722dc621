// Stand-in for Firebase's ComponentFactory: makes a component from the container.
package l2;

import androidx.appcompat.widget.h4_2;

public interface f_2 {
    Object a(h4_2 container);
}
