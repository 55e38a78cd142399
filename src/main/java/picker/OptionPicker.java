/*
 * Shows its options as a RecyclerView inside a configurable dialog. Callers fill options, set the
 * listener and may call selectPosition before showing. Each row is highlighted when its position
 * equals selectedPosition. A tap stores the tapped position, calls the listener with that option
 * and dismisses the dialog. getSelectedItem and indexOfValue read the same list and position.
 */
package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfigurableDialogFragment;

/**
 * A list of options shown as a dialog. A tap selects the row, tells the listener and closes the
 * dialog; the selection is kept for the next showing.
 */
public final class OptionPicker extends ConfigurableDialogFragment.DialogConfig {

    public interface OptionListener {
        void onOptionSelected(OptionItem option);
    }

    public List<OptionItem> options = new ArrayList<>();

    public OptionListener listener;

    /**
     * Starts at 0, so the first option counts as selected until something else is chosen.
     */
    public int selectedPosition;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_option_picker;
    }

    @Override
    public void onViewReady(View view) {
        RecyclerView list = view.findViewById(R.id.option_list);
        // A fresh adapter is made each time the view is ready, reading the current options list.
        list.setAdapter(new OptionAdapter());
    }

    /** The selected option, or null while there are no options. */
    public OptionItem getSelectedItem() {
        if (options == null || options.isEmpty()) {
            return null;
        }
        // The position is clamped into range: with three options, 5 gives the last and -2 gives
        // the first.
        return options.get(Math.max(0, Math.min(selectedPosition, options.size() - 1)));
    }

    public void selectPosition(int position) {
        // Only the field changes; rows already bound keep their highlight until they are bound
        // again.
        selectedPosition = position;
    }

    /** The position of the option with the value, or 0 when none has it. */
    public int indexOfValue(int value) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).value == value) {
                return i;
            }
        }
        // A miss returns 0, the same as a match at the first position; with duplicate values the
        // first one wins.
        return 0;
    }

    public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_picker, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OptionItem option = options.get(position);
            TextView label = holder.itemView.findViewById(R.id.option_label);
            label.setText(option.getLabel());
            label.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = holder.getBindingAdapterPosition();
                if (listener != null) {
                    listener.onOptionSelected(options.get(selectedPosition));
                }
                dismissDialog();
            });
        }

        @Override
        public int getItemCount() {
            return options == null ? 0 : options.size();
        }
    }
}
