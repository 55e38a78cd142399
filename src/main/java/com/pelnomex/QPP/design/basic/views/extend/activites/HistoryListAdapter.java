/*
 * Lists search-history suggestions, each row showing the query with a cancel button. Binding
 * stores the Suggestion in the row's view tag, and the row's click handler reads it back to choose
 * between selecting and deleting it. Subclasses supply both actions.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

public abstract class HistoryListAdapter extends SimpleListAdapter<Suggestion> {

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super.onBindViewHolder runs first. The tag is rewritten on every bind, so a recycled row
        // always reports the item it currently shows.
        super.onBindViewHolder(holder, position);
        if(holder instanceof SuggestionViewHolder) {
            Suggestion item = getItem(position);
            SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            suggestionViewHolder.itemView.setTag(item);
            suggestionViewHolder.queryText.setText(item.getQuery());
        }
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView queryText;

        public SuggestionViewHolder(View item) {
            super(item);
            queryText = item.findViewById(R.id.history_query);
            View cancelButton = item.findViewById(R.id.history_cancel);
            item.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The item comes from the tag set during bind, not from an adapter position, so it
            // matches what the row displays at click time.
            Suggestion item = (Suggestion) itemView.getTag();

            // Only the cancel button deletes; a tap anywhere else on the row selects the
            // suggestion.
            if (v.getId() == R.id.history_cancel) onDeleteRequested(item);
            else onSuggestionSelected(item);
        }
    }

    //extension methods
    public abstract void onSuggestionSelected(Suggestion item);
    public abstract void onDeleteRequested(Suggestion item);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same history row. It is inflated with attachToRoot false
        // because RecyclerView attaches rows itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new SuggestionViewHolder(item);
    }
}
