/*
 * Opens the web page of the clicked row in a Custom Tab; the row's adapter position indexes the
 * activity's resources list to find the URL.
 */
package app.main;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.teldarel.stepsudokusolver.LearningResourcesActivity;

public final class LinkClickListener implements View.OnClickListener{

    /**
     * LinkViewHolder sets 0 for the listener on the whole row and 1 for the one on its button;
     * both branches run the same steps.
     */
    public final int kind;
    public final LinkViewHolder holder;
    public final LinkActions listener;

    public LinkClickListener(LinkViewHolder holder, LinkActions listener, int kind){
        this.kind=kind;
        this.holder=holder;
        this.listener=listener;
        }

    // Both the row and its button open the link of the clicked item.
    public void onClick(View v){
        int position;
        LearningResourcesActivity activity;
        switch (kind){
            case 0:
                RecyclerView recyclerView = holder.ownerRecyclerView;
                // The position is looked up at click time rather than stored, so it stays correct
                // after rows move; a holder with no RecyclerView yields -1.
                position = recyclerView != null ? recyclerView.getAdapterPositionInRecyclerView(holder) : -1;
                // listener is cast to LearningResourcesActivity, and its resources list is indexed
                // by the same position.
                activity = (LearningResourcesActivity) listener;
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(activity.resources.get(position).url));
                break;
            default:
                recyclerView = holder.ownerRecyclerView;
                position = recyclerView != null ? recyclerView.getAdapterPositionInRecyclerView(holder) : -1;
                activity = (LearningResourcesActivity) listener;
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(activity.resources.get(position).url));
                break;
            }
    }
}
