// Stand-in for an androidx view command run on a view.
package l0;

import android.view.View;

public interface u_2 {
    boolean g(View view);
}
