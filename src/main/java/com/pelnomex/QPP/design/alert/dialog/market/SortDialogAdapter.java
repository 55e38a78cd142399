/*
 * Configures a dialog that lists sort modes in a RecyclerView and reports the chosen mode to a
 * SortSelectListener. A row tap only stores the mode in pendingSort and rebinds the list. The
 * confirm button copies it into appliedSort and notifies the listener, and both buttons dismiss
 * the dialog. Because onViewReady resets pendingSort from appliedSort, an unconfirmed pick is
 * dropped the next time the view is built.
 */
package com.pelnomex.QPP.design.alert.dialog.market;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import android.view.LayoutInflater;

public final class SortDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    public final SortSelectListener listener;
    public RecyclerView recyclerView;
    public final ArrayList<Sort> sortOptions;
    public Button cancelButton, confirmButton;
    /**
     * appliedSort starts at DECREASE_TIME and changes only on confirm; pendingSort is the row
     * currently checked in the open dialog.
     */
    public Sort pendingSort, appliedSort = Sort.DECREASE_TIME;

	public interface SortSelectListener {
		void onSortSelected(Sort sortMode);
	}

    public SortDialogAdapter(boolean exclude, @NonNull SortSelectListener listener) {
        pendingSort = appliedSort;
        this.listener = listener;

		// With exclude set, only the two time orders are offered; otherwise the two amount orders
		// follow them, for four options in all.
		sortOptions = exclude ?
                new ArrayList<>(Arrays.asList(Sort.DECREASE_TIME, Sort.INCREASE_TIME))
                : new ArrayList<>(Arrays.asList(Sort.DECREASE_TIME, Sort.INCREASE_TIME,
                Sort.DECREASE_AMOUNT, Sort.INCREASE_AMOUNT));
    }

    @Override public final int getLayoutRes() { return R.layout.sort_dialog_adapter; }

    /**
     * The passed sizes are ignored: the width is a fixed dimension resource and the height wraps
     * content, and nothing is applied when no host activity is attached.
     */
    @Override public final void setSize(int w, int h) {
        Context context = getHostActivity();
        if (context != null) applyLayoutParams(context.getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public final void onViewReady(View view) {
        this.recyclerView = view.findViewById(R.id.sort_rvw_content);
        this.cancelButton = view.findViewById(R.id.sort_btn_common_dialog_cancel);
        this.confirmButton = view.findViewById(R.id.sort_btn_common_dialog_confirm);

        pendingSort = appliedSort;
		recyclerView.setAdapter(new SortKindAdapter());

        cancelButton.setOnClickListener(this::onClick);
		confirmButton.setOnClickListener(this::onClick);
    }

    /**
     * Shared by both buttons: only the confirm id commits and notifies the listener, and any other
     * click just dismisses.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sort_btn_common_dialog_confirm) {
            appliedSort = pendingSort;
            listener.onSortSelected(appliedSort);
        }
        dismissDialog();
    }

	public class SortKindAdapter extends SimpleListAdapter<Sort> {
		final SortDialogAdapter outerDialog = SortDialogAdapter.this;

		public SortKindAdapter() { setItems(sortOptions); }

        @Override public final int getItemViewType(int position) { return 0; }

        @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
			super.onBindViewHolder(viewHolder, position);

            KindViewHolder holder;
            if (viewHolder instanceof KindViewHolder) {
                holder = (KindViewHolder) viewHolder;
				Sort current_kind = getItem(position);
				holder.titleView.setText(current_kind.getTitle());
				// Selection and the check icon follow pendingSort, so after a tap rebinds the
				// list, only the pending row is marked.
				holder.titleView.setSelected(pendingSort == current_kind);
				holder.checkView.setVisibility(pendingSort != current_kind ? View.GONE : View.VISIBLE);
				// The tag carries the Sort so SortKindClickListener can read it back without
				// needing the position.
				holder.itemView.setTag(current_kind);
			}
		}

		public final class KindViewHolder extends RecyclerView.ViewHolder {
			final SortKindAdapter outerAdapter = SortKindAdapter.this;
			public final TextView titleView;
			public final ImageView checkView;

			public KindViewHolder(@NonNull View itemView) {
				super(itemView);

				this.titleView = itemView.findViewById(R.id.sort_kind_tv_title);
				this.checkView = itemView.findViewById(R.id.punch_tkt_select_voucher_checkbox);
				// Each holder gets its own listener bound to it, which reaches the dialog through
				// the outer references.
				itemView.setOnClickListener(new SortKindClickListener(this));
			} 
		}
		
		@NonNull @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new KindViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_dialog_adapter_2, parent, false));
		}
	}
}
