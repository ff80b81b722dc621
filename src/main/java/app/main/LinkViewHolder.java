/*
 * Holds the title and description views of one link row and wires two click listeners, one on the
 * whole row and one on its button, which share the given LinkActions.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.teldarel.stepsudokusolver.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LinkViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView, descriptionView;
    public LinkViewHolder(final View itemView, LinkActions listener) {
        super(itemView);

        titleView= itemView.findViewById(R.id.linkTitleTextView);
        descriptionView= itemView.findViewById(R.id.linkDescriptiveText);
        itemView.setOnClickListener(new LinkClickListener( this,listener, 0));
        View button = itemView.findViewById(R.id.goToLinkButton);
        button.setOnClickListener(new LinkClickListener( this, listener, 1));
    }
}
