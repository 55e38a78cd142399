/*
 * Builds the NFT detail list as a two-level expandable list: each Section is wrapped in an
 * ExpandableSection header, and that header's only child is the same Section. getItemViewType
 * gives headers type 0 and maps a child Section's type to 1 through 6. createItemBinder turns that
 * number into the matching holder, so the two switches must stay in step. Each section holder
 * first calls bindSection to store the section's notes, then renders them as text, as linkified
 * content, as a nested grid or list, or as a progress bar. The nft and presenter fields are read
 * through DescriptionHolder.outer by NoteDispatcher and UserInfoClickListener.
 */
package com.pelnomex.QPP.design.market.exchange.info.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.GridSpaceDecoration;
import com.raltarex.others.PaddingItemDecoration;
import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.design.alert.dialog.ClickDispatcher;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import java.util.ArrayList;
import java.util.List;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;
import binders.BaseViewHolder;
import expandable.ExpandableItem;
import uiutils.ColorUtils;
import android.view.LayoutInflater;

public class ExchangeMarketNftInfoAdapter extends AbstractExpandableAdapter {

    /**
     * NoteDispatcher hands this to setLinkifiedContent for LINK and DESCRIPTION notes.
     */
    public final MemberPresenter presenter;
    /**
     * In the shown code, only UserInfoClickListener reads this, at click time, to get the
     * publisher, so it has to be set before the publisher row is tapped.
     */
    public NFT nft;

    public ExchangeMarketNftInfoAdapter(Lifecycle lifecycle, MemberPresenter presenter) {
        super(lifecycle);
        this.presenter = presenter;
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        // A null item yields -1, and createItemBinder's default case turns that into a
        // HeaderHolder.
        if (item == null) {
            return -1;
        }
        // Headers are type 0; anything else is treated as a child Section, the only child type
        // that ExpandableSection produces.
        if (item instanceof ExpandableSection) {
            return 0;
        }
        // Example: a child Section of type LEVELS gives 4, which createItemBinder turns into
        // LevelsHolder.
        switch (((Section) item).getType()) {
            case DESCRIPTION: return 1;
            case PROPERTIES : return 2;
            case STATS      : return 3;
            case LEVELS      : return 4;
            case BOOST     : return 5;
            case DATE      : return 6;
            // A section type not listed above gives -1.
            default        : return -1;
        }
    }

    @NonNull
    @Override
    public final BaseViewHolder createItemBinder(int type) {
        // Type 0 and every number without its own case, including -1, get a HeaderHolder.
        switch (type) {
            case 1: return new DescriptionHolder();
            case 2: return new PropertiesHolder();
            case 3: return new StatsHolder();
            case 4: return new LevelsHolder();
            case 5: return new BoostsHolder();
            case 6: return new DateHolder();
            default: return new HeaderHolder();
        }
    }

    // ******** Section models ********

    public static final class ExpandableSection implements ExpandableItem {

        /**
         * The same Section is the header's data and, through getChildItemList, its lone child row.
         */
        public final Section section;

        public boolean isExpanded;

        public ExpandableSection(Section section) {
            this.section = section;
            // The starting expansion comes from the section type's default, so some sections open
            // already expanded.
            this.isExpanded = section.getType().getNftTitleExpandDefault();
        }

        @Override
        public final List<Section> getChildItemList() {
            // Builds a fresh one-element list on every call, so each header has exactly one child.
            final ArrayList<Section> list = new ArrayList<>();
            list.add(section);
            return list;
        }

        @Override
        public final boolean isExpanded() {
            return isExpanded;
        }

        @Override
        public final void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }
    }

    // ******** Section holders ********

    public final class DescriptionHolder extends SectionHolder {

        // Lets the listener classes reach the enclosing adapter.
        public final ExchangeMarketNftInfoAdapter outer = ExchangeMarketNftInfoAdapter.this;

        /**
         * Each of these three views is filled by NoteDispatcher from the note of the matching
         * type: PUBLISHER, LINK or DESCRIPTION.
         */
        public HorizonTitleContentItemView publisherView;
        public HorizonTitleContentItemView linkView;
        public HorizonTitleContentItemView descriptionView;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_description;
        }

        @Override
        public final void onCreateView(View view) {
            this.publisherView = view.findViewById(R.id.description_publisher);
            this.linkView = view.findViewById(R.id.description_link);
            this.descriptionView = view.findViewById(R.id.description_desc);
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            // This call must come first, because it sets notes, which the dispatch below reads.
            super.bindSection((Section) data);
            // NoteDispatcher routes each note to one of the three views according to the note's
            // type.
            notes.forEach(new NoteDispatcher(this));
            // A new listener is attached on every bind, and it reads outer.nft when clicked, not
            // when bound.
            publisherView.setOnClickListener(new UserInfoClickListener(this, view));
        }
    }

    /**
     * Shows the section's notes as a two-column grid through a nested PropertiesAdapter.
     */
    public static final class PropertiesHolder extends SectionHolder {

        public PropertiesAdapter propertiesAdapter;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_properties;
        }

        @Override
        public final void onCreateView(View view) {
            RecyclerView recycler = view.findViewById(R.id.properties_recycler_view);
            Resources res = view.getContext().getResources();
            // Sets only the horizontal padding, from cards_common_content_padding; the vertical
            // padding from the layout is kept.
            int dp24 = res.getDimensionPixelSize(R.dimen.cards_common_content_padding);
            recycler.setPadding(dp24, recycler.getPaddingTop(), dp24, recycler.getPaddingBottom());
            // Two columns, with a GridSpaceDecoration built from the cards_margin_8 dimension.
            recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 2));
            int dp8 = res.getDimensionPixelSize(R.dimen.cards_margin_8);
            GridSpaceDecoration decoration = new GridSpaceDecoration(dp8);
            decoration.includeEdge = true;
            recycler.addItemDecoration(decoration);
            // The nested adapter is created once per holder and reused; each bind only passes it
            // new items.
            recycler.setAdapter(propertiesAdapter = new PropertiesAdapter());
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            super.bindSection((Section) data);
            // Each bind gives this section's notes to the same nested adapter.
            propertiesAdapter.setItems(notes);
        }
    }

    /**
     * Shows all notes as one text block, with one display value per line.
     */
    public static final class StatsHolder extends SectionHolder {

        public AppCompatTextView statsText;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_single_detail;
        }

        @Override
        public final void onCreateView(View view) {
            this.statsText = view.findViewById(R.id.single_detail_text);
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            super.bindSection((Section) data);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < notes.size(); ++i) {
                builder.append(notes.get(i).getDisplayValue());
                // No separator follows the last note: notes "A", "B", "C" give "A\nB\nC", and an
                // empty note list gives an empty string.
                builder.append(i == notes.size() - 1 ? "" : "\n");
            }
            statsText.setText(builder.toString());
        }
    }

    /**
     * Shows a progress note as a label plus a bar, and any other note as plain text.
     */
    public static final class LevelsHolder extends SectionHolder {

        public TextView progressLabel;
        public ProgressBar progressBar;
        public TextView detailText;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_levels;
        }

        @Override
        public final void onCreateView(View view) {
            Resources res = view.getContext().getResources();
            this.progressLabel = view.findViewById(R.id.levels_progress_label);
            this.progressBar = view.findViewById(R.id.levels_progress_bar);
            this.detailText = view.findViewById(R.id.single_detail_text);
            int dp24 = res.getDimensionPixelSize(R.dimen.cards_margin_24);
            // Horizontal padding is set on the whole row; top and bottom padding come from the
            // layout.
            view.setPadding(dp24, view.getPaddingTop(), dp24, view.getPaddingBottom());
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            super.bindSection((Section) data);
            Note n;
            for (int i = 0; i < notes.size(); ++i) {
                n = notes.get(i);
                // Each note overwrites the view for its kind, so with several progress notes, or
                // several plain ones, only the last of that kind shows.
                if (n.isProgress()) {
                    progressLabel.setText(n.getDisplayValue());
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max; for example, max 10 and value 7 fill 70% of the bar.
                    progressBar.setMax(n.getMaxValue());
                    progressBar.setProgress(n.getIntValue());
                }
                else {
                    detailText.setText(n.getDisplayValue());
                }
            }
        }
    }

    /**
     * Reuses the properties layout, but lists the notes in one vertical column through
     * BoostsAdapter.
     */
    public static final class BoostsHolder extends SectionHolder {

        public BoostsAdapter boostsAdapter;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_properties;
        }

        @Override
        public final void onCreateView(View view) {
            RecyclerView recycler = view.findViewById(R.id.properties_recycler_view);
            Resources res = view.getContext().getResources();
            int dp24 = res.getDimensionPixelSize(R.dimen.cards_margin_24);
            recycler.setPadding(dp24, recycler.getPaddingTop(), dp24, recycler.getPaddingBottom());
            recycler.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
            int dp16 = res.getDimensionPixelSize(R.dimen.cards_margin_16);
            // Adds a PaddingItemDecoration built from the cards_margin_16 dimension.
            recycler.addItemDecoration(new PaddingItemDecoration(0, 0, dp16));
            recycler.setAdapter(boostsAdapter = new BoostsAdapter());
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            super.bindSection((Section) data);
            boostsAdapter.setItems(notes);
        }
    }

    /**
     * Works like StatsHolder but joins the values with a blank line between them.
     */
    public static final class DateHolder extends SectionHolder {

        public AppCompatTextView dateText;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_single_detail;
        }

        @Override
        public final void onCreateView(View view) {
            this.dateText = view.findViewById(R.id.single_detail_text);
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            super.bindSection((Section) data);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < notes.size(); ++i) {
                builder.append(notes.get(i).getDisplayValue());
                // For example, two notes "X" and "Y" give "X\n\nY".
                builder.append(i == notes.size() - 1 ? "" : "\n\n");
            }
            dateText.setText(builder.toString());
        }
    }

    /**
     * Base for every child holder; each subclass calls bindSection at the top of bindData and then
     * reads notes.
     */
    public abstract static class SectionHolder extends ItemDataBinder {

        /**
         * Holds the notes of the section bound last; holders are recycled, so this is replaced on
         * every bind.
         */
        public List<Note> notes;

        public void bindSection(Section section) {
            notes = section.getNotes();
        }
    }

    /**
     * Binds the header row of each ExpandableSection and shows whether that section is expanded.
     */
    public static final class HeaderHolder extends AdapterAwareBinder {

        public TextView titleText;

        @Override
        public final int getLayoutId() {
            return R.layout.nft_info_section_header;
        }

        @Override
        public final void onCreateView(View view) {
            titleText = view.findViewById(R.id.section_header_text);
            // Tints the title background with the theme's colorPrimary, resolved from the row's
            // context.
            ViewCompat.setBackgroundTintList(titleText, ColorStateList.valueOf(
                    ColorUtils.resolveColor(view.getContext(), R.attr.colorPrimary)));
            // The whole row takes taps, and they go through a ClickDispatcher built with this
            // holder and the code 3.
            view.setOnClickListener(new ClickDispatcher(this, 3));
        }

        @Override
        public final void bindData(Object data, View view, int adapterPosition) {
            ExpandableSection model = (ExpandableSection) data;
            // item must be assigned before setExpandState below reads it; position and item are
            // fields of the base binder.
            position = adapterPosition;
            item = model;
            Section.SectionType type = model.section.getType();
            setExpandState(item.isExpanded());
            titleText.setText(type.getTitle());
            // Puts the type icon at the start and the expand/collapse drawable at the end, with
            // nothing above or below.
            titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    type.getNftTitleDrawableId(), 0, R.drawable.ic_expand_collapse, 0);
            int padding = view.getContext().getResources().getDimensionPixelSize(R.dimen.cards_margin_32);
            titleText.setPadding(padding, titleText.getPaddingTop(), padding, titleText.getPaddingBottom());
        }

        @Override
        public final void setExpandState(boolean isExpanded) {
            // The expanded flag is shown only through the title's selected state.
            titleText.setSelected(isExpanded);

        }
    }

    // ******** View adapters ********

    public static class PropertiesAdapter extends SimpleListAdapter<Note> {

        /**
         * The constructor is private, so only code in this file creates the adapter, once per
         * PropertiesHolder.
         */
        private PropertiesAdapter() {}

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PropertyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nft_info_section_properties_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Payloads are ignored: the full bind always runs first, then the value text is set.
            onBindViewHolder(holder, position);
            if (holder instanceof PropertyViewHolder) {
                ((PropertyViewHolder) holder).valueText.setText(getItem(position).getDisplayValue());
            }
        }

        public static final class PropertyViewHolder extends RecyclerView.ViewHolder {
            public final TextView valueText;
            public PropertyViewHolder(@NonNull View itemView) {
                super(itemView);
                valueText = itemView.findViewById(R.id.single_detail_text);
            }
        }
    }

    public static class BoostsAdapter extends SimpleListAdapter<Note> {

        /**
         * Also private; it is created once per BoostsHolder and binds rows the same way as
         * PropertiesAdapter, but with the boosts item layout.
         */
        private BoostsAdapter() {}

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BoostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nft_info_section_boosts_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
            if (holder instanceof BoostViewHolder) {
                ((BoostViewHolder) holder).valueText.setText(getItem(position).getDisplayValue());
            }
        }

        public static final class BoostViewHolder extends RecyclerView.ViewHolder {
            public final TextView valueText;
            public BoostViewHolder(@NonNull View itemView) {
                super(itemView);
                valueText = itemView.findViewById(R.id.single_detail_text);
            }
        }
    }
}
