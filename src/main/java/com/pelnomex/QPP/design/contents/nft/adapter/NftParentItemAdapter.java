/*
 * Lays out an NFT's sections as collapsible cards, with one holder type per section type, and
 * binds each card from the section's notes. The view type is the section type's value, turned back
 * with findTypeByValue. Properties get a two-column grid, boosts a vertical list, descriptions a
 * nested NftChildItemAdapter, and stats, levels and dates plain text or progress views, while
 * unknown types are hidden. Every card holder uses NftItemHolder's card constructor, so the child
 * view built here is placed in that card's container. The nft field must be set before items bind,
 * because the notes card reads its publisher.
 */
package com.pelnomex.QPP.design.contents.nft.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.GridSpaceDecoration;
import com.raltarex.others.PaddingItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

import java.util.List;
import android.view.LayoutInflater;

public class NftParentItemAdapter extends SimpleListAdapter<Section> {
    /**
     * Passed on to each NftChildItemAdapter, where it goes to the link spans.
     */
    public final MemberPresenter presenter;

    /**
     * Set by the activity before setItems. While it is null, NotesHolder leaves its child list
     * unchanged.
     */
    public NFT nft;

    public NftParentItemAdapter(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getItemViewType(int position) {
        // Uses the section type's value, not its ordinal, so every value returned here must be one
        // that findTypeByValue maps back.
        return getItem(position).getType().getValue();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section.SectionType type = Section.SectionType.findTypeByValue(viewType);
        switch (type) {
            case PROPERTIES:
                RecyclerView gridView = generateGridRecyclerView(parent);
                NftPropertiesHolder propertiesHolder = new NftPropertiesHolder(parent, gridView);
                // The inner adapter is an inner class of the holder, so it is created through the
                // holder instance and stored in the holder's field before the holder is returned;
                // bindSection relies on that field being set.
                gridView.setAdapter(propertiesHolder.propertiesAdapter = propertiesHolder.new PropertiesAdapter());
                return propertiesHolder;
            case BOOST:
                RecyclerView linearView = generateLinearRecyclerView(parent);
                NftBoostsHolder boostsHolder = new NftBoostsHolder(parent, linearView);
                linearView.setAdapter(boostsHolder.boostsAdapter = boostsHolder.new BoostsAdapter());
                return boostsHolder;
            case DESCRIPTION:
                // The notes card passes a bare RecyclerView, and NotesHolder gives it a layout
                // manager and an adapter in its constructor.
                return new NotesHolder(parent, new RecyclerView(parent.getContext()));
            case STATS:
                View statsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_stats, parent, false);
                // Child views are looked up after the holder is built, so these fields are null
                // only while the constructor runs.
                StatsHolder statsHolder = new StatsHolder(parent, statsView);
                statsHolder.valueView = statsView.findViewById(R.id.valueView);
                return statsHolder;
            case LEVELS:
                View levelsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_levels, parent, false);
                LevelsHolder levelsHolder = new LevelsHolder(parent, levelsView);
                levelsHolder.nameView = levelsView.findViewById(R.id.nameView);
                levelsHolder.progressBar = levelsView.findViewById(R.id.progressBar);
                levelsHolder.valueView = levelsView.findViewById(R.id.valueView);
                return levelsHolder;
            case DATE:
                // Dates reuse the stats layout and its valueView.
                View dateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_stats, parent, false);
                DateHolder dateHolder = new DateHolder(parent, dateView);
                dateHolder.textView = dateView.findViewById(R.id.valueView);
                return dateHolder;
            // Unknown section types get a hidden line row so the list still has a holder for them.
            default:
                DefaultHolder holder = new DefaultHolder(parent);
                holder.itemView.setVisibility(View.GONE);
                return holder;
        }
    }

    /**
     * Builds a two-column grid with padding on every side and a GridSpaceDecoration that has
     * includeEdge set.
     */
    private RecyclerView generateGridRecyclerView(ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        // Nested scrolling is off so the inner list does not take part in nested scrolling with
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        int gridRvPadding = recyclerView.getResources().getDimensionPixelSize(R.dimen.x_8);
        int gridRvPaddingV = recyclerView.getResources().getDimensionPixelSize(R.dimen.x_10);
        recyclerView.setPadding(gridRvPadding, gridRvPaddingV, gridRvPadding, gridRvPaddingV);
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
        int spacing = recyclerView.getResources().getDimensionPixelSize(R.dimen.grid_space_10);
        GridSpaceDecoration spaceDecoration = new GridSpaceDecoration(spacing);
        spaceDecoration.includeEdge = true;
        recyclerView.addItemDecoration(spaceDecoration);
        return recyclerView;
    }

    /**
     * Same as the grid but with a single vertical column, its own padding dimensions and a
     * PaddingItemDecoration built from a vertical spacing dimension.
     */
    private RecyclerView generateLinearRecyclerView(ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setNestedScrollingEnabled(false);
        int gridRvPadding = recyclerView.getResources().getDimensionPixelSize(R.dimen.x_12);
        int gridRvPaddingV = recyclerView.getResources().getDimensionPixelSize(R.dimen.x_13);
        recyclerView.setPadding(gridRvPadding, gridRvPaddingV, gridRvPadding, gridRvPaddingV);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        int verticalSpacing = recyclerView.getResources().getDimensionPixelSize(R.dimen.y_11);
        recyclerView.addItemDecoration(new PaddingItemDecoration(0, 0, verticalSpacing));
        return recyclerView;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Base binding runs first, then bindSection; every holder created above is an
        // NftItemHolder.
        onBindViewHolder(holder, position);
        if (holder instanceof NftItemHolder) {
            ((NftItemHolder) holder).bindSection(getItem(position));
        }
    }

    public final class DefaultHolder extends NftItemHolder {
        public DefaultHolder(@NonNull ViewGroup parent) {
            super(parent);
        }
    }

    public final class DateHolder extends NftItemHolder {
        public TextView textView;

        public DateHolder(@NonNull ViewGroup parent, @NonNull View childView) {
            super(parent, childView);
        }

        /**
         * Joins each note's display value with a blank line between values and none after the
         * last. Values A and B give "A\n\nB", a single value gives just that value, and no notes
         * give empty text.
         */
        @Override
        public final void bindSection(Section section) {
            super.bindSection(section);
            final List<Note> notes = section.getNotes();
            String date = "";
            for (int i = 0; i < notes.size(); i++) {
                final Note note = notes.get(i);
                date += note.getDisplayValue() + (i == notes.size() - 1 ? "" : "\n\n");
            }
            textView.setText(date);
        }
    }

    public final class StatsHolder extends NftItemHolder {
        public TextView valueView;


        public StatsHolder(@NonNull ViewGroup parent, @NonNull View childView) {
            super(parent, childView);
        }

        /**
         * Uses the same joining as dates but with a single newline, so A, B and C give "A\nB\nC".
         */
        @Override
        public final void bindSection(Section section) {
            super.bindSection(section);

            final List<Note> notes = section.getNotes();
            String stats = "";
            for (int i = 0; i < notes.size(); i++) {
                stats += notes.get(i).getDisplayValue() + (i == notes.size() - 1 ? "" : "\n");
            }
            valueView.setText(stats);
        }
    }

    public final class LevelsHolder extends NftItemHolder {
        public ProgressBar progressBar;

        public TextView nameView;
        public TextView valueView;

        public LevelsHolder(@NonNull ViewGroup parent, @NonNull View childView) {
            super(parent, childView);
        }

        /**
         * Progress notes set the name, the bar's maximum and its progress, and other notes set the
         * value text; when several notes of one kind are present, the last one wins. setMax runs
         * before setProgress because ProgressBar clamps progress to the current maximum. For
         * example, with max 10 and int value 4 the bar sits at 4 of 10.
         */
        @Override
        public final void bindSection(Section section) {
            super.bindSection(section);

            ProgressBar progressBar = this.progressBar;

            final List<Note> notes = section.getNotes();
            for (int i = 0; i < notes.size(); i++) {
                final Note note = notes.get(i);
                if (note.isProgress()) {
                    nameView.setText(note.getDisplayValue());
                    progressBar.setMax(note.getMaxValue());
                    progressBar.setProgress(note.getIntValue());
                } else {
                    valueView.setText(note.getDisplayValue());
                }
            }
        }
    }

    public final class NotesHolder extends NftItemHolder {
        public final NftChildItemAdapter childAdapter;

        public NotesHolder(@NonNull ViewGroup parent, @NonNull RecyclerView childView) {
            super(parent, childView);

            childView.setNestedScrollingEnabled(false);
            Context context = childView.getContext();
            childView.setLayoutManager(new LinearLayoutManager(context));
            childAdapter = new NftChildItemAdapter(presenter);
            childView.setAdapter(childAdapter);
        }

        /**
         * The publisher is assigned before the items so that publisher rows bind with it. When nft
         * is null, the child list keeps its previous items.
         */
        @Override
        public final void bindSection(Section section) {
            super.bindSection(section);
            if (nft != null) {
                User user = nft.getPublisher();
                final List<Note> notes = section.getNotes();
                childAdapter.publisher = user;
                childAdapter.setItems(notes);
            }
        }
    }

    /**
     * Holds the grid adapter assigned in onCreateViewHolder; each bind replaces its items with the
     * section's notes.
     */
    public final class NftPropertiesHolder extends NftItemHolder {
        public PropertiesAdapter propertiesAdapter;

        public NftPropertiesHolder(@NonNull ViewGroup parent, @NonNull View childView) {
            super(parent, childView);
        }

        @Override
        public final void bindSection(Section section) {
            super.bindSection(section);

            PropertiesAdapter adapter = this.propertiesAdapter;
            adapter.setItems(section.getNotes());
        }


        /**
         * Shows one cell per note with its display value; the cell's valueView is found when the
         * holder is created.
         */
        public class PropertiesAdapter extends SimpleListAdapter<Note> {

            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_property, parent, false);
                PropertyHolder holder = new PropertyHolder(view);
                holder.valueView = view.findViewById(R.id.valueView);
                return holder;
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
                onBindViewHolder(holder, position);
                if (holder instanceof PropertyHolder) {
                    PropertyHolder propertyHolder = (PropertyHolder) holder;
                    Note vo = getItem(position);
                    propertyHolder.valueView.setText(vo.getDisplayValue());
                }
            }

            public final class PropertyHolder extends RecyclerView.ViewHolder {
                public TextView valueView;

                public PropertyHolder(@NonNull View itemView) {
                    super(itemView);
                }
            }
        }
    }

    /**
     * Follows the same pattern as properties, but with item_nft_boost rows in the vertical list.
     */
    public final class NftBoostsHolder extends NftItemHolder {
        public BoostsAdapter boostsAdapter;

        public NftBoostsHolder(@NonNull ViewGroup parent, @NonNull View childView) {
            super(parent, childView);
        }

        @Override
        public final void bindSection(Section section) {
            super.bindSection(section);

            BoostsAdapter adapter = this.boostsAdapter;
            adapter.setItems(section.getNotes());
        }

        public class BoostsAdapter extends SimpleListAdapter<Note> {

            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_boost, parent, false);
                BoostHolder holder = new BoostHolder(view);
                holder.valueView = view.findViewById(R.id.valueView);
                return holder;
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
                onBindViewHolder(holder, position);
                if (holder instanceof BoostHolder) {
                    BoostHolder boostHolder = (BoostHolder) holder;
                    Note note = getItem(position);
                    boostHolder.valueView.setText(note.getDisplayValue());
                }
            }

            public final class BoostHolder extends RecyclerView.ViewHolder {
                public TextView valueView;

                public BoostHolder(@NonNull View itemView) {
                    super(itemView);
                }
            }
        }
    }
}
