/*
 * Adapter for Suggestion items that takes list handling and swipe-state binding from
 * SimpleListAdapter and defines only holder creation.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.database.bean.market.Suggestion;

public class SuggestionAdapter extends SimpleListAdapter<Suggestion> {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }
}
