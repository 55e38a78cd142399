/*
 * Base for popups that list items as a single-choice column of CheckedTextView rows. Subclasses
 * fill items, style each row in bindItem and react in onItemSelected. prepareChild creates the
 * OptionAdapter, which reads items and selectedIndex from the enclosing instance. A click records
 * the row's index, rebinds every row so only that one is checked, reports the item and closes the
 * popup 300 ms later.
 */
package com.pelnomex.QPP.design.alert.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;

import popup.AnimatedPopup;

import java.util.List;
import android.view.LayoutInflater;

/**
 * 只允许选择一个项的功能
 */

public abstract class SingleSelectPopupAdapter<Data> extends AnimatedPopup.PopupHost {

    /**
     * Must be set by the subclass before the list binds; null shows no rows.
     */
    public List<Data> items;
    public RecyclerView recyclerView;
    public OptionAdapter adapter;
    /**
     * Index of the checked row. As an int field it starts at 0, so the first row shows as checked
     * until a click.
     */
    public int selectedIndex;

    @Override
    public final int getLayoutResId() {
        return R.layout.single_select_popup_adapter_2;
    }

    @Override
    public void prepareChild(View child) {
        final PopupWindow window = popupRef.get();
        // The list is found through the popup window's content view rather than through child.
        recyclerView = window != null ? (RecyclerView) window.getContentView().findViewById(R.id.recycler_view) : null;
        recyclerView.setLayoutManager(new LinearLayoutManager(child.getContext()));
        adapter = new OptionAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called after the checked state and tag are set, so an implementation can override the row's
     * styling.
     */
    public abstract void bindItem(CheckedTextView theTextView, int index);

    public abstract void onItemSelected(Object item);

    public final class OptionAdapter extends RecyclerView.Adapter {

        @Override
        public final int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_select_popup_adapter, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder vh = (OptionViewHolder) holder;
            final boolean selected = selectedIndex == position;
            final CheckedTextView theTextView = vh.checkedView;
            theTextView.setChecked(selected);
            // The adapter position is stored as the tag so the click listener can index items with
            // it.
            theTextView.setTag(vh.getBindingAdapterPosition());
            bindItem(theTextView, position);
        }

        public final class OptionViewHolder extends RecyclerView.ViewHolder {

            public final CheckedTextView checkedView;

            public OptionViewHolder(@NonNull View itemView) {
                super(itemView);
                final View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CheckedTextView theTextView = (CheckedTextView) v;
                        final int position = ((int) v.getTag());
                        selectedIndex = position;
                        // Rebinds every row, so the previously checked row is unchecked.
                        adapter.notifyDataSetChanged();
                        onItemSelected(items.get(position));
                        // Dismissal is posted on the clicked view to run 300 ms after the
                        // selection has been reported.
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissPopup();
                            }
                        }, 300L);
                    }
                };
                // The row layout's root must be a CheckedTextView, or this cast fails.
                checkedView = (CheckedTextView) itemView;
                checkedView.setOnClickListener(listener);
            }
        }
    }
}
