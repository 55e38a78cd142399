/*
 * RecyclerView adapter for PopularTag items that leaves the response to a tap to subclasses
 * through onTagSelected. Each bound row stores its tag on the item view. The name view's click
 * handler reads it back from there, so a tap reports the item that was most recently bound to that
 * row.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

/**
 * 抽象类
 * <p>
 * 内部类 TagViewHolder
 */

public abstract class PopularTagAdapter extends SimpleListAdapter<PopularTag> {

    public abstract void onTagSelected(PopularTag tag);

    /***********************************************************************************************/
    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.pt_name);
            nameView.setOnClickListener(this::onClick);
        }

        private void onClick(View v) {
            // Read at click time rather than captured in the constructor, because recycled holders
            // are rebound to other items.
            PopularTag tag = (PopularTag) itemView.getTag();
            onTagSelected(tag);
        }
    }

    /***********************************************************************************************/
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_popular_tag, parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The superclass binds first. Only TagViewHolder rows are filled here, and other holder
        // types are left as the superclass bound them.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TagViewHolder) {
            TagViewHolder tagHolder = (TagViewHolder) holder;
            PopularTag tag = getItem(position);

            tagHolder.itemView.setTag(tag);
            tagHolder.nameView.setText(tag.getName());
        }
    }

}
