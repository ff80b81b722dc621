package app.main;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import main.Link;

import com.teldarel.stepsudokusolver.R;

import i1.b1_2;

import java.util.ArrayList;

public final class LinkAdapter extends i1.f0_2 {

    public final ArrayList links;
    public final LinkActions clickListener;
    public LinkAdapter(ArrayList links,  LinkActions clickListener) {
        this.links = links;
        this.clickListener = clickListener;
    }

    /**
     * The item count always equals the size of links.
     */
    public int a() {
        return this.links.size();
    }

    /**
     * links must hold Link objects. Title and description are read from the same entry at
     * position.
     */
    public void c(final b1_2 viewHolder, int position) {

        LinkViewHolder linkViewHolder = (LinkViewHolder) viewHolder;
        String title = ((Link) links.get(position)).title;
        linkViewHolder.titleView.setText(title);
        String description = ((Link) links.get(position)).description;
        linkViewHolder.descriptionView.setText(description);
    }


    public b1_2 d(RecyclerView viewGroup) {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        return new LinkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_link_layout, viewGroup, false), this.clickListener);
    }
}
