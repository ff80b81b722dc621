// Stand-in for RecyclerView.Adapter as the optimizer renamed it: a item count, d create a holder, c bind it.
package i1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {
    public abstract int a();

    public abstract void c(b1_2 holder, int position);

    public abstract b1_2 d(RecyclerView parent);
}
