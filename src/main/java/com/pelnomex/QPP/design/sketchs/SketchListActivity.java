/*
 * Shows the user's sketches in a RecyclerView and opens a preview screen when one is tapped. On
 * content creation it attaches a SketchListAdapter and a SpacingItemDecoration, shows loading
 * through the presenter's repository, and starts a SketchListLoader in the background with a
 * PublicationSubscriber bound to that repository. Items reach the adapter through showSketches,
 * the SketchListView callback. A tap starts PreviewSketchActivity for a result with request code
 * 10033, and an OK result repeats the same background load so the list refreshes. Finishing always
 * reports RESULT_OK to whoever started this screen.
 */
package com.pelnomex.QPP.design.sketchs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.sketchs.preview.PreviewSketchActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

import app.trade.BasePresenter2;
import app.trade2.SketchListLoader;
import app.trade2.ProductPresenter;
import app.trade2.PublicationSubscriber;
import android.view.LayoutInflater;

public class SketchListActivity extends ConnectConsoleActivity<MemberPresenter> implements SketchListView {
    /**
     * Serves as the tab index, the row count before items are loaded, and the "no drawable"
     * argument for the unused sides of the kind icon.
     */
    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    public SketchListAdapter adapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.sketch_list_activity;
    }


    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.sketch_list_activity_string);
    }


    @Override
    public final void finish() {
        // The result must be set before super.finish(), because the result is delivered when the
        // activity finishes, so every way of closing this screen reports OK.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        setTabIndex(ZERO);

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new SketchListAdapter();
        recyclerView.setAdapter(adapter);

        // Pixel gap for the decoration: each row gets this gap below it, and the first row gets
        // twice this gap above it.
        int space = getResources().getDimensionPixelSize(R.dimen.sketch_list_activity_space);
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));

        ProductPresenter repository = presenter.repository;
        // Loading is shown before the background subscription starts, so the indicator is already
        // up when results or errors come back.
        repository.showViewLoading();
        BasePresenter2.subscribeInBackground(new SketchListLoader(), new PublicationSubscriber(repository, 1));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10033 is the request code SketchViewHolder.onClick uses for the preview, so only a
        // preview that returns OK triggers a reload; a cancelled preview leaves the list as it is.
        if (requestCode == 10033 && resultCode == RESULT_OK) {
            ProductPresenter repository = presenter.repository;
            repository.showViewLoading();
            BasePresenter2.subscribeInBackground(new SketchListLoader(), new PublicationSubscriber(repository, 1));
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);

        // Sends the top-left button down the same path as the system back key.
        onBackPressed();
    }

    @Override
    public final void showSketches(List<Sketch> items) {
        // Replacing the items also changes getItemCount, which switches between the placeholder
        // row and the real rows.
        adapter.setItems(items);
    }

    /**
     * Shows either the real sketch rows or a single placeholder row. The view type depends on
     * whether the whole list is empty, not on the position.
     */
    public class SketchListAdapter extends SimpleListAdapter<Sketch> {
        private static final int VIEW_TYPE_EMPTY = 0;
        private static final int VIEW_TYPE_ITEM = 1;

        @Override
        public final int getItemViewType(int position) {
            // Example: with zero items getItemCount reports 1, and position 0 gets VIEW_TYPE_EMPTY
            // and the sketch_list_activity_3 layout.
            return itemCount() > 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_EMPTY;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sketch_list_activity_2, parent, false);
                return new SketchViewHolder(v);
            }

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sketch_list_activity_3, parent, false);
            return new PlaceholderViewHolder(v);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The super call runs for both holder types, but only SketchViewHolder gets sketch
            // data; the placeholder layout is bound as inflated.
            super.onBindViewHolder(holder, position);

            if (holder instanceof SketchViewHolder) {
                SketchViewHolder svh = (SketchViewHolder) holder;
                Sketch sketch = getItem(position);
                svh.bind(sketch);
            }
        }

        // An empty list still shows one placeholder row once items have been set
        @Override
        public final int getItemCount() {
            // Before any list has been set there are no rows at all, not even the placeholder.
            if (items == null) {
                return ZERO;
            }
            if (itemCount() == ZERO) {
                return 1;
            }
            // A non-empty list maps one row per sketch, so three sketches give three rows.
            return super.getItemCount();
        }

        public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
            public PlaceholderViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Looks up its child views once when created and acts as its own click listener, so
         * rebinding only needs to update texts, icons and the tag.
         */
        public final class SketchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ImageView iconView;
            public final TextView nameText;
            public final TextView subtitleText;
            public final TextView kindText;
            public final TextView amountText;

            public SketchViewHolder(@NonNull View itemView) {
                super(itemView);

                iconView = itemView.findViewById(R.id.imageView);
                nameText = itemView.findViewById(R.id.nameText);
                subtitleText = itemView.findViewById(R.id.subtitleText);
                kindText = itemView.findViewById(R.id.kindText);
                amountText = itemView.findViewById(R.id.amountText);
                ImageView editButton = itemView.findViewById(R.id.editButton);
                itemView.setOnClickListener(this);
            }

            public void bind(Sketch sketch) {
                // Recycled holders get a new tag on each bind, so onClick always opens the sketch
                // the row shows now.
                itemView.setTag(sketch);

                ProductKind kind = sketch.getKind();
                ProductSubKind subKind = sketch.getSubKind();
                ProductUtils.loadSketchPhoto(sketch, iconView);

                nameText.setText(sketch.getName());
                subtitleText.setText(sketch.getDisplayNameForSketch());

                kindText.setText(StringResourcesKt.getLocalizedString(R.string.sketch_list_activity_text));
                // The subkind OR_CODE_OR_SPECIAL_CARD takes its own icon; every other sketch uses
                // its kind's drawable.
                int iconLeft = subKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD ? subKind.getIconRes()
                        : kind.getDrawableRes();

                kindText.setCompoundDrawablesWithIntrinsicBounds(iconLeft, ZERO, ZERO, ZERO);

                // Amounts are hidden for ID_CARD and QUESTIONNAIRE. INVISIBLE keeps the row's
                // layout space, so rows stay the same height.
                boolean numberAvailable = kind != ProductKind.ID_CARD && kind != ProductKind.QUESTIONNAIRE;
                amountText.setVisibility(numberAvailable ? View.VISIBLE : View.INVISIBLE);

                String mount = StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string);
                amountText.setText(mount + ":" + sketch.getDisplayAmountForList());
            }

            @Override
            public void onClick(View v) {
                Sketch sketch = (Sketch) itemView.getTag();
                Intent intent = new Intent(SketchListActivity.this, PreviewSketchActivity.class);
                // "sketch_id" is the same key EditSketchActivity reads with getLongExtra.
                intent.putExtra("sketch_id", sketch.getId());
                startActivityForResult(intent, 10033);
            }
        }
    }
}
