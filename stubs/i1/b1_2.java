// Stand-in for RecyclerView.ViewHolder as the optimizer renamed it: the row view, its list and position.
package i1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b1_2 {
    public final View itemView;
    public RecyclerView r;
    public int position = -1;

    public b1_2(View itemView) {
        this.itemView = itemView;
    }
}
