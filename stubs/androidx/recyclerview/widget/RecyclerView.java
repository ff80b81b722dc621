// Stand-in for androidx.recyclerview's RecyclerView: lays out one row per adapter item, without recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import i1.b1_2;
import i1.f0_2;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(f0_2 adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            b1_2 holder = adapter.d(this);
            holder.r = this;
            holder.position = position;
            adapter.c(holder, position);
            addView(holder.itemView);
        }
    }

    /** The adapter position of a holder shown here, else -1. */
    public int F(b1_2 holder) {
        return holder.r == this ? holder.position : -1;
    }
}
