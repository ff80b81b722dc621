/*
 * Feeds a RecyclerView from a list of Link entries. Each row is inflated into a LinkViewHolder
 * that carries the click listener, and binding copies the entry's title and description into the
 * row's two text views.
 */
package app.main;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import main.Link;

import com.teldarel.stepsudokusolver.R;

import java.util.ArrayList;

public final class LinkAdapter extends RecyclerView.Adapter {

    public final ArrayList links;
    public final LinkActions clickListener;
    public LinkAdapter(ArrayList links,  LinkActions clickListener) {
        this.links = links;
        this.clickListener = clickListener;
    }

    public int getItemCount() {
        // The row count follows the list's current size, so changes to links appear once the
        // adapter is notified.
        return this.links.size();
    }

    /**
     * links must hold Link objects. Title and description are read from the same entry at
     * position.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        LinkViewHolder linkViewHolder = (LinkViewHolder) viewHolder;
        String title = ((Link) links.get(position)).title;
        linkViewHolder.titleView.setText(title);
        String description = ((Link) links.get(position)).description;
        linkViewHolder.descriptionView.setText(description);
    }


    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to its
        // parent.
        return new LinkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_link_layout, viewGroup, false), this.clickListener);
    }
}
