// Stand-in for an androidx view command run on a view.
package view;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
