/*
 * RecyclerView adapter base that also defines a placeholder adapter showing shimmering skeleton
 * rows while real data is absent. The skeleton adapter takes its row count and view types from the
 * outer adapter and wraps getSkeletonLayoutRes in a shimmer container. When the outer adapter
 * reports a full data change, it puts itself back on its RecyclerView in place of whatever adapter
 * is shown.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class SimpleSkeletonLoadedAdapter<Data> extends SimpleListAdapter<Data> {

    public SimpleSkeletonLoadedAdapter() {
        new SkeletonAdapter();
        // Only notifyDataSetChanged, as setItems does, or a restoration-policy change triggers the
        // swap back; range notifications from appendItems or removeItemAt leave the shown adapter
        // alone.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                RecyclerView inview = recyclerView;
                // recyclerView is set only in onAttachedToRecyclerView, so the swap back happens
                // only after this adapter has been attached once.
                if (inview != null) {
                    RecyclerView.Adapter nView = inview.getAdapter();
                    SimpleSkeletonLoadedAdapter adapter = SimpleSkeletonLoadedAdapter.this;
                    if (nView != null && !nView.equals(adapter)) {
                        recyclerView.setAdapter(SimpleSkeletonLoadedAdapter.this);
                    }
                }
            }

            @Override
            public void onStateRestorationPolicyChanged() {
                RecyclerView inview = recyclerView;
                if (inview != null) {
                    RecyclerView.Adapter nView = inview.getAdapter();
                    SimpleSkeletonLoadedAdapter adapter = SimpleSkeletonLoadedAdapter.this;
                    if (nView != null && !nView.equals(adapter)) {
                        recyclerView.setAdapter(SimpleSkeletonLoadedAdapter.this);
                    }
                }
            }
        });
    }

    /**
     * Pass skeleton layout res
     *
     * @return res
     */
    public abstract int getSkeletonLayoutRes();

    /**
     * If the shimmer container has no layout params it is returned empty, without the skeleton row
     * inside it.
     */
    private static ViewGroup inflateShimmer(LayoutInflater inflater, ViewGroup parent, int res) {
        ViewGroup shimmer = (ViewGroup) inflater.inflate(R.layout.shimmer_layout, parent, false);
        ViewGroup.LayoutParams params = shimmer.getLayoutParams();
        if (params == null) return shimmer;

        // The container is forced to full width and content height so each skeleton row fills the
        // list width like a real row.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View content = inflater.inflate(res, shimmer, false);
        content.setAlpha(0.7f);

        // The skeleton row is added with the container's own params object and drawn at 70%
        // opacity.
        shimmer.addView(content, params);
        return shimmer;
    }

    public final class SkeletonAdapter
            extends RecyclerView.Adapter {


        public final class SkeletonViewHolder extends RecyclerView.ViewHolder {

            final public ShimmerLayout shimmerLayout;

            public SkeletonViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                // The shimmer layout's root view must be a ShimmerLayout, since the next line
                // casts itemView to it.
                super(inflateShimmer(inflater, parent, getSkeletonLayoutRes()));

                shimmerLayout = (ShimmerLayout) itemView;
            }
        }

        private SimpleSkeletonLoadedAdapter outerAdapter() {
            return SimpleSkeletonLoadedAdapter.this;
        }

        @Override
        final public int getItemCount() {
            int count = outerAdapter().getItemCount();
            // With no data it shows 10 placeholder rows; otherwise one per real item, so 3 items
            // give 3 skeleton rows.
            return count == 0 ? 10 : count;
        }

        @Override
        final public int getItemViewType(int position) {
            // The view type is forwarded, but SkeletonViewHolder ignores it, so every row uses the
            // same skeleton layout.
            return outerAdapter().getItemViewType(position);
        }

        @NonNull
        @Override
        final public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new SkeletonViewHolder(inflater, parent, viewType);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SkeletonViewHolder finalHolder = (SkeletonViewHolder) holder;
            ShimmerLayout shimmerLayout = finalHolder.shimmerLayout;
            Context context = outerAdapter().getAttachedContext();
            // Uses the system darker gray once the outer adapter is attached; before that it
            // passes 0, which is a fully transparent color.
            shimmerLayout.setShimmerColor(context != null ? ContextCompat.getColor(context, android.R.color.darker_gray) : 0);
            shimmerLayout.startShimmerAnimation();
        }
    }


}
